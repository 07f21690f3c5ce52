/*
 * Opens a scenario link from a signed-in home, starts the scenario, and moves playback time
 * forward with PlaySteps.run. At set points it checks the mode, the engine and the player's texts.
 * The mode read before the scenario is the one expected back once the scenario ends.
 */
package app.playback3

import android.view.View
import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.MusicMode
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The scenario player: its link opens the scenario, play runs it in the engine; at its end playback stops and the mode before comes back. */
@RunWith(RobolectricTestRunner::class)
class ScenarioPlayerTest {

    @Test
    fun playRunsTheScenarioAndItsEndStopsPlaybackAndRestoresTheMode() {
        val activity = PlaySteps.home(signedIn = true)
        val playback = MidadexApp.instance.playbackService
        val before = playback.mode
        activity.open("type=scenario&value=unwind&duration=600")
        val player = activity.opened as ScenarioController
        assertTrue(player.view!!.texts().containsAll(listOf("scenarios.activity.unwind", "Start label")))
        player.binding.playButton.performClick()
        // These first seconds let unwind switch the mode to relax and start the engine.
        PlaySteps.run(2)
        assertEquals(MusicMode.relax, playback.mode)
        assertTrue(engine().play)

        PlaySteps.run(300)
        // After 2 + 300 = 302 s of the 600 s scenario, 298 s are left, shown as 04:58.
        assertTrue(player.view!!.texts().containsAll(listOf("Pause label", "04:58")))
        assertTrue(engine().play)

        // 302 + 305 = 607 s, which is past the 600 s end.
        PlaySteps.run(305)
        assertFalse(engine().play)
        assertEquals(before, playback.mode)
        assertTrue(player.view!!.texts().contains("Start label"))
        // The setup layout shows again after the end, ready for another start.
        assertEquals(View.VISIBLE, player.binding.setUpLayout.visibility)

        // daylightSleep plays relax_low for its first third (of 600 s), then sleep_pure.
        activity.open("type=scenario&value=daylightSleep&duration=600")
        (activity.opened as ScenarioController).binding.playButton.performClick()
        // 175 s is still inside the first third, which ends at 200 s.
        PlaySteps.run(175)
        assertEquals(MusicMode.relax_low, playback.mode)
    }

    companion object {
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp()
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
