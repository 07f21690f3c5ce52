/*
 * Implementations supply the four abstract members. requestFocus only calls acquireFocus and
 * volume only returns volumeObservable, so either name gives the same result and neither needs
 * overriding.
 */
package media.notification

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.rxjava3.core.Observable

/**
 * Audio focus for the player (AudioFocusController): acquire before playing, abandon on pause,
 * and the volume to play at while ducked.
 */
interface AudioFocusPort {
    val volumeObservable: Observable<Float>
    fun setSessionToken(sessionToken: MediaSessionCompat.Token)
    fun acquireFocus(): Boolean
    fun abandonFocus()

    fun requestFocus() = acquireFocus()
    fun volume() = volumeObservable
}
