/*
 * Requests and gives up system audio focus for playback, and reacts to focus changes by pausing,
 * resuming or ducking through a media controller. Focus is requested with an AudioFocusRequest on
 * Android O and later and with the stream-based call before that, and both paths send changes to
 * one listener. Volume is not applied here but published as a 0–1 float on volumeObservable and
 * animated over 300 ms. When background mode is enabled, acquireFocus returns true without
 * requesting and focus changes are ignored.
 */
package media.notification

import io.reactivex.rxjava3.core.Observable
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import app.playback.PlaybackViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AudioFocusController(
    private val context: Context,
    val playbackService: PlaybackViewModel,
    private val backgroundModeService: media.notification.BackgroundModeService
) : AudioFocusPort {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var mediaController: MediaControllerCompat? = null
    private var focusRequest: android.media.AudioFocusRequest? = null
    /**
     * Set only when a transient loss paused playback, so a later gain knows to resume; a permanent
     * loss clears it.
     */
    private var pausedForFocus = false

    private val volumeSubject = BehaviorSubject.createDefault(1.0f)

    override val volumeObservable: Observable<Float>
        get() = volumeSubject

    override fun setSessionToken(sessionToken: MediaSessionCompat.Token) {
        // Until this runs, mediaController stays null and every pause or play in
        // onAudioFocusChange does nothing.
        mediaController = MediaControllerCompat(context, sessionToken)
    }

    /**
     * Kept as one instance so the legacy abandonAudioFocus call names the same listener that was
     * registered.
     */
    private val focusChangeListener =
        AudioManager.OnAudioFocusChangeListener { onAudioFocusChange(it) }


    init {
        // Acquire focus again when background mode gets disabled while playing
        backgroundModeService.backgroundModeObservable
            .distinctUntilChanged() // distinct to only handle changes
            .skip(1)
            .filter { !it } // if not enabled
            .flatMapSingle { playbackService.playingUpdates.firstOrError() } // playing state
            .filter { it } // if playing
            .subscribe { acquireFocus() } // acquire focus
    }

    override fun acquireFocus(): Boolean {
        // if background is enabled acquiring is not needed
        if (backgroundModeService.isBackgroundModeEnabled()) return true

        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestFocusWithRequest()
        } else {
            requestFocusLegacy()
        }

        // A delayed grant (AUDIOFOCUS_REQUEST_DELAYED, possible on the request path since delayed
        // gain is accepted) returns false here; the gain arrives later through the listener.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    override fun abandonFocus() {
        // While paused by a transient loss, focus is kept so the listener can still receive the
        // gain that resumes playback.
        if (pausedForFocus) return
        // Giving up focus ends any ducking, so the next play starts at full volume.
        volumeSubject.onNext(1.0f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            abandonFocusRequest()
        } else {
            abandonFocusLegacy()
        }
    }

    private fun requestFocusWithRequest(): Int {
        // The second setUsage replaces the first, so the request is made with media usage and
        // music content.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Stored so abandonFocusRequest releases this exact request; each call builds a new one
        // and replaces the previous.
        focusRequest =
            android.media.AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(focusChangeListener, Handler(Looper.getMainLooper()))
                .build()

        return audioManager.requestAudioFocus(focusRequest!!)
    }

    fun requestFocusLegacy(): Int {
        return audioManager.requestAudioFocus(
            focusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    private fun abandonFocusRequest() {
        // If no request was built yet, focusRequest is null and nothing is abandoned.
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    }

    private fun abandonFocusLegacy() {
        audioManager.abandonAudioFocus(focusChangeListener)
    }

    private fun onAudioFocusChange(focusChange: Int) {
        if (backgroundModeService.isBackgroundModeEnabled()) return

        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                // A permanent loss never resumes by itself, so the resume flag is cleared and any
                // ducking is undone before the next manual play.
                pausedForFocus = false
                mediaController?.transportControls?.pause()
                fadeVolume(1.0f)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Pauses only when currently playing, so a stopped player is not marked for
                // resuming on gain.
                if (playbackService.playingUpdates.blockingFirst()) {
                    pausedForFocus = true
                    mediaController?.transportControls?.pause()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                if (playbackService.playingUpdates.blockingFirst()) {
                    // Example: ducking from 1.0 passes about 0.55 at 150 ms and reaches 0.1 at 300
                    // ms.
                    fadeVolume(0.1f)
                }
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (pausedForFocus) {
                    pausedForFocus = false
                    mediaController?.transportControls?.play()
                }
                fadeVolume(1.0f)
            }
        }
    }

    private fun fadeVolume(targetVolume: Float) {
        // Starts from the last published value, which may be mid-fade, so a new fade continues
        // from where the volume is.
        val volume = volumeSubject.value ?: 1.0f

        val valueAnimator = android.animation.ValueAnimator.ofFloat(volume, targetVolume)
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            volumeSubject.onNext(value)
        }
        valueAnimator.interpolator = android.view.animation.LinearInterpolator()
        valueAnimator.duration = 300
        valueAnimator.start()
    }
}
