/*
 * Pauses playback through a media controller when the system broadcasts that audio is becoming
 * noisy, such as when output leaves headphones. The registered flag makes repeated register or
 * unregister calls harmless.
 */
package media.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat

class BecomingNoisyReceiver(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token
) : BroadcastReceiver() {

    private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    private val mediaController = MediaControllerCompat(context, sessionToken)
    private var registered = false

    fun register() {
        if (!registered) {
            context.registerReceiver(this, noisyIntentFilter)
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            // The exception thrown for a receiver that is not registered is swallowed, and the
            // flag is reset either way.
            try {
                context.unregisterReceiver(this)
            } catch (_: IllegalArgumentException) {
            }
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The filter admits only this action; the check keeps any other intent from pausing
        // playback.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            mediaController.transportControls?.pause()
        }
    }
}
