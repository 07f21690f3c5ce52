/*
 * Runs a pomodoro from its link while PlaySteps moves time forward. The class setup serves a
 * pomodoro config whose productive mode is focus and whose break mode is relax. The test plays
 * color_noise first so the mode after the pomodoro can be checked.
 */
package app.player

import app.pomodoro.settings.PomodoroSettingsController
import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.MusicMode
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

/** The pomodoro: its link opens the setup; start plays focus, 25 minutes later the break plays relax, after it the player closes and the mode before plays again. */
@RunWith(RobolectricTestRunner::class)
class PomodoroTest {

    @Test
    fun startPlaysFocusThenTheBreakThenCloses() {
        val activity = PlaySteps.home(signedIn = true)
        // color_noise is the mode the player must bring back once the pomodoro ends.
        activity.open("type=playing_mode&value=color_noise")
        activity.open("type=pomodoro")
        val setup = activity.opened as PomodoroSettingsController
        assertTrue(setup.view!!.texts().containsAll(listOf("25min", "5min", "pomodoro.phase.productive.title")))
        setup.binding.startButton.performClick()
        PlaySteps.run(2)

        val player = activity.opened as PlayerController
        // The focus phase shows 24:57 a few seconds after the start.
        assertTrue(player.view!!.texts().containsAll(listOf("pomodoro.phase.productive.title", "24:57")))
        val playback = MidadexApp.instance.playbackService
        assertEquals(MusicMode.focus, playback.mode)
        assertTrue(engine().play)

        // Moving on by the full 25-minute focus phase reaches the short break, whose clock shows
        // the same offset, 04:57.
        PlaySteps.run(25 * 60)
        assertTrue(player.view!!.texts().containsAll(listOf("pomodoro.phase.short_break.title", "04:57")))
        assertEquals(MusicMode.relax, playback.mode)
        assertTrue(engine().play)

        // Moving on by the 5-minute break ends the round, and the player is no longer open.
        PlaySteps.run(5 * 60)
        assertTrue(activity.opened !is PlayerController)
        assertEquals(MusicMode.color_noise, playback.mode)
    }

    companion object {
        /**
         * Focus and relax here are the modes the test expects during the productive phase and the
         * break.
         */
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp(mapOf("pomodoro_config" to mapOf(
            "productiveModeIds" to listOf("focus"), "breakModeIds" to listOf("relax"), "minRoundsForLongBreak" to 4)))
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
