/*
 * Sends the exported change-mode broadcast through the Robolectric application, then checks which
 * MusicMode the playback service holds and that it is playing. The playing_mode extra is matched
 * without regard to case, so "Sleep" gives sleep. An unknown name or a missing extra gives focus.
 * The catalog card title key shows that the screen follows the mode change.
 */
package playback

import android.content.Intent
import backend.BackendServer
import com.midadex.midadex.application.MidadexApp
import com.midadex.wear_shared.data.MusicMode
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppRun
import testing.AppRun.texts
import testing.LinksSteps
import testing.LinksSteps.home

/** The exported change-mode broadcast: another app sets the mode and starts playing it. */
@RunWith(RobolectricTestRunner::class)
class PlaybackModeReceiverTest {

    @Test
    fun theBroadcastPlaysTheModeItNamesOrFocus() {
        val activity = AppRun.launch()
        activity.home()
        val playback = MidadexApp.instance.playbackService
        fun broadcast(mode: String?) {
            // The extra is added only when a mode is given, so null sends the broadcast with no
            // playing_mode at all; idle then lets the receiver run.
            RuntimeEnvironment.getApplication().sendBroadcast(Intent("io.neuos.sdk.midadex.changemode").apply { mode?.let { putExtra("playing_mode", it) } })
            AppRun.idle()
        }

        broadcast("Sleep")
        assertEquals(MusicMode.sleep, playback.mode)
        // blockingFirst waits for the first value playingUpdates gives.
        assertTrue(playback.playingUpdates.blockingFirst())
        assertTrue(activity.window.decorView.texts().contains("catalog.card.sleep.title"))

        // A mode the app doesn't know, or none, plays focus.
        broadcast("nosuchmode")
        assertEquals(MusicMode.focus, playback.mode)
        // relax is sent first so that the null broadcast has to switch the mode back to focus
        // rather than leave it unchanged.
        broadcast("relax")
        broadcast(null)
        assertEquals(MusicMode.focus, playback.mode)
        assertTrue(playback.playingUpdates.blockingFirst())
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = LinksSteps.startServer()
        @JvmStatic @AfterClass fun stopServer() = BackendServer.stop()
    }
}
