/*
 * Opens the automode screen by link on a launched home, forces the move mode for ten minutes and
 * follows the effects. Playback switches to activity mode and plays, a reset button and a
 * countdown appear, home's scene becomes fully opaque, and the served note clears. The tune, reset
 * and close buttons are then checked in that order. The server config holds no mode intervals and
 * one note, whose condition is adjusted == false.
 */
package app.home

import android.view.View
import backend.BackendServer
import com.midadex.wear_shared.data.MusicMode
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.AppRun.texts
import testing.HomeSteps
import testing.HomeSteps.app
import testing.HomeSteps.home
import testing.HomeSteps.opened
import testing.HomeSteps.openLink
import testing.AppRun.waitFor

/** Automode: the app picks the mode; the user can force one for a while. */
@RunWith(RobolectricTestRunner::class)
class AutoModeControllerTest {

    @Test
    fun forcingMoveForTenMinutesPlaysItAndHomeShowsIt() {
        val activity = HomeSteps.launchHome()
        activity.openLink("type=automode")
        val automode = activity.opened as AutoModeController
        // The screen must offer these forcing durations.
        assertTrue(automode.view!!.texts().containsAll(listOf("5 min", "10 min", "20 min")))
        // The served note (or the night's sleep message) shows while no mode is forced.
        assertTrue(waitFor { automode.binding.noteTwo.text.isNotEmpty() })

        // The three clicks must run in this order: change reveals the choices, then a mode is
        // picked, then a duration.
        automode.binding.changeButton.performClick()
        automode.binding.modeMove.performClick()
        automode.binding.duration10Min.performClick()
        AppRun.idle()

        assertTrue(waitFor { app.playbackService.mode == MusicMode.activity })
        assertTrue(app.playbackService.stateUpdates.blockingFirst().isPlaying)
        assertEquals(View.VISIBLE, automode.binding.resetButton.visibility)
        // A ten-minute countdown reads 10:00 at first and 09:xx once a second has passed, so
        // either form is accepted.
        assertTrue(automode.view!!.texts().any { it.matches(Regex("09:\\d\\d|10:00")) })
        // Polled, not read once, and only an exact alpha of 1f passes.
        assertTrue(waitFor { activity.home.binding.visualization.binding.sceneView.alpha == 1f })
        // No served note is for a forced mode: the note clears.
        assertTrue(waitFor { automode.binding.noteTwo.text.isEmpty() })

        // Move has no sound-tuning screen: its tune button leaves the user where they are, and the buttons below still work.
        automode.binding.tuneSound.performClick()
        AppRun.idle()
        assertTrue(activity.opened is AutoModeController)

        // Reset must bring the change button back and hide the countdown.
        automode.binding.resetButton.performClick()
        AppRun.idle()
        assertEquals(View.VISIBLE, automode.binding.changeButton.visibility)
        assertEquals(View.GONE, automode.binding.forceModeCountdown.visibility)

        // Close is expected to take automode off the top of home.
        automode.binding.closeButton.performClick()
        AppRun.idle()
        assertTrue(activity.opened !is AutoModeController)
    }

    companion object {
        /**
         * The single note applies only while adjusted is false, which is the state before a mode
         * is forced.
         */
        @JvmStatic @BeforeClass fun startServer() = HomeSteps.startServer(mapOf("automode" to mapOf("modeIntervals" to emptyList<Any>(),
            "texts" to listOf(mapOf("conditions" to listOf(mapOf("adjusted" to mapOf("value" to false))),
                "titleIds" to listOf("automode.note.auto"), "descriptionIds" to listOf("automode.note.auto.text"))))))
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
