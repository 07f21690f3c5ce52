/*
 * Plays the focus mode and takes the focus listener of the app's last request to the shadowed
 * AudioManager. It calls that listener directly, checking the engine's volume after a ducking loss
 * and after the gain.
 */
package media.notification

import android.content.Context
import android.media.AudioManager
import com.midadex.midadex.application.MidadexApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.PlaySteps
import testing.PlaySteps.engine
import testing.PlaySteps.open

/** Audio focus while playing: a ducking loss lowers the engine's volume, the gain restores it. */
@RunWith(RobolectricTestRunner::class)
class AudioFocusTest {

    @Test
    fun duckingLowersTheEngineVolumeAndGainRestoresIt() {
        val activity = PlaySteps.home()
        activity.open("type=playing_mode&value=focus")
        // Waiting for play first means a focus request has been made before lastAudioFocusRequest
        // is read.
        assertTrue(PlaySteps.runUntil { engine().play })
        val audio = shadowOf(MidadexApp.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val listener = audio.lastAudioFocusRequest.listener
        assertEquals(1.0f, engine().volume, 0.001f)

        // A ducking loss drops the volume to 0.1 rather than pausing.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        PlaySteps.run(1)
        assertEquals(0.1f, engine().volume, 0.001f)
        // The gain brings the volume back to 1.0, and play stays true throughout.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        PlaySteps.run(1)
        assertEquals(1.0f, engine().volume, 0.001f)
        assertTrue(engine().play)
    }

    companion object {
        @JvmStatic @BeforeClass fun setUp() = PlaySteps.setUp()
        @JvmStatic @AfterClass fun tearDown() = PlaySteps.tearDown()
    }
}
