/*
 * Opens a playing-mode link from home through PlaySteps and follows it to the audio engine and the
 * media notification. PlaySteps sets the environment up before the class and tears it down after
 * it.
 */
package app.playback

import android.app.Notification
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
import testing.PlaySteps
import testing.PlaySteps.engine
import testing.PlaySteps.open

/** Playback: a play link sets the mode and plays it in the engine; the media service shows it. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    @Test
    fun playLinkPlaysTheModeInTheEngineAndPostsTheMediaNotification() {
        val activity = PlaySteps.home()
        assertFalse(engine().play)
        activity.open("type=playing_mode&value=relax")
        // Playback starts asynchronously, so the engine is checked repeatedly through runUntil
        // rather than read once.
        assertTrue(PlaySteps.runUntil { engine().play })
        assertEquals(MusicMode.relax, MidadexApp.instance.playbackService.mode)
        assertTrue(PlaySteps.runUntil { PlaySteps.mediaNotification() != null })
        val notification = PlaySteps.mediaNotification()!!
        // The middle action reads Pause because the mode is playing.
        assertEquals(listOf("Previous", "Pause", "Next"), notification.actions.map { it.title.toString() })
    }

    companion object {
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp()
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
