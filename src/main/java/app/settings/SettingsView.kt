/*
 * Gives the presenter volume clicks and changes, background-sound switch checks and lock clicks as
 * Observables, and takes the volume, the switch state and the switch's visibility to show.
 */
package app.settings

import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/**
 * Background-sound settings: switch, volume and the lock that leads to the offer.
 */
interface SettingsView : BaseView {
    fun volumeClicks(): Observable<Unit>
    fun setVolume(volume: Int)
    fun volumeChanges(): Observable<Int>
    fun backgroundSoundChecks(): Observable<Boolean>
    fun backgroundSoundEnabled(enabled: Boolean)
    fun setBackgroundSoundVisible(visible: Boolean)
    fun backgroundLockClicks(): Observable<Unit>
}
