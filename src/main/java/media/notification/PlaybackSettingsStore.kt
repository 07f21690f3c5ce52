package media.notification

import Y9.k_2
import app.prefs.Storage
import ya.a_2

class PlaybackSettingsStore(
    private val storage: Storage
) : BackgroundModeService {

    /**
     * Both subjects are seeded from storage when the store is created.
     */
    private val backgroundModeSubject: a_2<Boolean> =
        a_2.n1(isBackgroundModeEnabled())

    private val volumeSubject =
        a_2.n1(storage.getVolume())

    override val backgroundModeObservable: k_2<Boolean> =
        backgroundModeSubject
    override val volumeObservable: k_2<Int> =
        volumeSubject


    override fun setVolume(volume: Int) {
        // Storage is written before emitting, so subscribers that call isBackgroundModeEnabled see
        // the new value.
        storage.setVolume(volume)
        volumeSubject.k(volume)
    }


    override fun setBackgroundModeEnabled(enabled: Boolean) {
        storage.setBackgroundModeEnabled(enabled)
        backgroundModeSubject.k(enabled)
    }


    /**
     * Reads storage on every call rather than the subject.
     */
    override fun isBackgroundModeEnabled(): Boolean =
        storage.isBackgroundModeEnabled()
}
