/*
 * Runs the background-sound flow end to end under Robolectric. The test signs in, puts playback in
 * focus mode, opens automode and taps its background button. It then flips the settings switch and
 * moves the seek bar, reading the engine's volume after each scheduler step. PlaySteps owns the
 * app and engine, which are set up once for the class and torn down after it.
 */
package app.settings

import android.view.View
import app.home.AutoModeController
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun.texts
import testing.HomeSteps.opened
import testing.PlaySteps
import testing.PlaySteps.engine
import testing.PlaySteps.open

/** Background sound: automode's button opens its settings; while it is on, its seek bar sets the engine's volume. */
@RunWith(RobolectricTestRunner::class)
class VolumeControllerTest {

    @Test
    fun backgroundSoundSwitchSetsTheEngineVolumeFromItsSeekBar() {
        val activity = PlaySteps.home(signedIn = true)
        // Playback is put in focus mode before automode opens, and the volume checks below read
        // this playing engine.
        activity.open("type=playing_mode&value=focus")
        activity.open("type=automode")
        (activity.opened as AutoModeController).binding.backgroundMode.performClick()
        // Two steps let the button's navigation finish before the opened screen is cast to
        // VolumeController.
        PlaySteps.run(2)
        val settings = activity.opened as VolumeController
        assertTrue(settings.view!!.texts().contains("Background sound off"))
        assertEquals(View.GONE, settings.binding.volumeSeekBar.visibility)
        // With the switch off the engine sits at volume 1 and the seek bar is hidden. The float
        // asserts allow a 0.001 tolerance.
        assertEquals(1f, engine().volume, 0.001f)

        settings.binding.backgroundSoundSwitch.performClick()
        PlaySteps.run(1)
        assertEquals(View.VISIBLE, settings.binding.volumeSeekBar.visibility)
        // Turning the switch on sets volume 100, not 1, so the engine value alone tells the two
        // states apart.
        assertEquals(100f, engine().volume, 0.001f)
        // Progress 29 yields volume 30, so the asserted engine value is one more than the raw
        // progress.
        settings.binding.volumeSeekBar.progress = 29
        PlaySteps.run(1)
        assertEquals(30f, engine().volume, 0.001f)

        settings.binding.backgroundSoundSwitch.performClick()
        PlaySteps.run(1)
        // Switching off again returns the volume to 1, whatever the seek bar held.
        assertEquals(1f, engine().volume, 0.001f)
        settings.binding.actionButton.performClick()
        PlaySteps.run(1)
        // The action button leaves settings and lands back on the automode screen it came from.
        assertTrue(activity.opened is AutoModeController)
    }

    companion object {
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp()
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
