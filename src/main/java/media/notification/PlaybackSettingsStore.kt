/*
 * Persists the volume and background-mode settings in Storage and mirrors each in a
 * BehaviorSubject, so new subscribers get the current value at once. Setters write storage first
 * and then emit, so a subscriber that reads storage sees the new value.
 */
package media.notification

import io.reactivex.rxjava3.core.Observable
import app.prefs.Storage
import io.reactivex.rxjava3.subjects.BehaviorSubject

class PlaybackSettingsStore(
    private val storage: Storage
) : BackgroundModeService {

    /**
     * Seeded from storage at construction; isBackgroundModeEnabled reads storage on each call, not
     * this subject.
     */
    private val backgroundModeSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(isBackgroundModeEnabled())

    private val volumeSubject =
        BehaviorSubject.createDefault(storage.getVolume())

    override val backgroundModeObservable: Observable<Boolean> =
        backgroundModeSubject
    override val volumeObservable: Observable<Int> =
        volumeSubject


    override fun setVolume(volume: Int) {
        storage.setVolume(volume)
        volumeSubject.onNext(volume)
    }


    /**
     * Emits on every call even when the value is unchanged; AudioFocusController drops repeats
     * with distinctUntilChanged.
     */
    override fun setBackgroundModeEnabled(enabled: Boolean) {
        storage.backgroundModeEnabled = enabled
        backgroundModeSubject.onNext(enabled)
    }


    override fun isBackgroundModeEnabled(): Boolean =
        storage.isBackgroundModeEnabled()
}
