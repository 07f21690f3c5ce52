/*
 * Starts relax playback, then presses the media notification's buttons through
 * PlaySteps.pressMediaButton and checks the engine and playback mode after each press. press finds
 * the button's PendingIntent on the current notification, so it must be called while a
 * notification is posted.
 */
package com.midadex.midadex.services.audio.service

import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.MusicMode
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.PlaySteps
import testing.PlaySteps.engine
import testing.PlaySteps.mediaNotification
import testing.PlaySteps.open

/** The media notification's buttons reach the session: pause, next mode, stop. */
@RunWith(RobolectricTestRunner::class)
class MediaServiceTest {

    private fun press(action: String) {
        val notification = mediaNotification()!!
        // Stop is no action button: the notification's deleteIntent, fired on dismissal, is used
        // for it; any other name must match an action title exactly.
        val intent = if (action == "Stop") notification.deleteIntent else notification.actions.first { it.title == action }.actionIntent
        PlaySteps.pressMediaButton(intent)
    }

    @Test
    fun notificationButtonsPauseSkipAndStop() {
        val activity = PlaySteps.home()
        activity.open("type=playing_mode&value=relax")
        // runUntil keeps stepping until both the notification and playback are up, since they
        // appear asynchronously.
        assertTrue(PlaySteps.runUntil { mediaNotification() != null && engine().play })

        press("Pause")
        assertFalse(engine().play)
        // After pause the notification is rebuilt with a Play action, which the later press needs.
        assertTrue(PlaySteps.runUntil { mediaNotification()!!.actions.any { it.title == "Play" } })

        press("Next")
        val mode = MidadexApp.instance.playbackService.mode
        // Next only has to leave relax; which mode follows is not pinned here.
        assertNotEquals(MusicMode.relax, mode)

        press("Play")
        assertTrue(engine().play)

        press("Stop")
        assertFalse(engine().play)
        // Stop also removes the notification.
        assertNull(mediaNotification())
    }

    companion object {
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp()
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
