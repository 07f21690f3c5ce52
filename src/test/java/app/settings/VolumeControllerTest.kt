package app.settings

import android.preference.PreferenceManager
import android.view.View
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.HomeSteps
import testing.HomeSteps.app
import testing.HomeSteps.openMainMenu
import testing.HomeSteps.opened

/** Playback settings from the main menu: background sound on, and its volume. */
@RunWith(RobolectricTestRunner::class)
class VolumeControllerTest {

    @Test
    fun backgroundSoundAndItsVolumeAreKept() {
        val activity = HomeSteps.launchHome()
        activity.openMainMenu().binding.topBar.playbackSettingsButton.performClick()
        AppRun.idle()
        val volume = activity.opened as VolumeController
        assertEquals(View.GONE, volume.binding.volumeSeekBar.visibility)

        volume.binding.backgroundSoundSwitch.performClick()
        AppRun.idle()
        assertEquals(View.VISIBLE, volume.binding.volumeSeekBar.visibility)
        volume.binding.volumeSeekBar.progress = 39
        AppRun.idle()

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(prefs.getBoolean("backgroundModeEnabled", false))
        assertEquals(40, prefs.getInt("backgroundModeVolume", 0))

        volume.binding.actionButton.performClick()
        AppRun.idle()
        assertTrue(activity.opened !is VolumeController)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
