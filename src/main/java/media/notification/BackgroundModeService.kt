/*
 * Implementations provide only the first five members. Every default below forwards to one of
 * them, so overriding a backing member changes all of its aliases at once.
 */
package media.notification

import io.reactivex.rxjava3.core.Observable

/**
 * Background-sound mode: whether it is on and its volume (PlaybackSettingsStore). The functions
 * after the first block are the names callers use for the same values.
 */
interface BackgroundModeService {
    val backgroundModeObservable: Observable<Boolean>
    val volumeObservable: Observable<Int>
    fun setVolume(volume: Int)
    fun setBackgroundModeEnabled(enabled: Boolean)
    fun isBackgroundModeEnabled(): Boolean

    /**
     * These five names return the same enabled stream, so subscribers through any of them see
     * identical values.
     */
    fun observeEnabled() = backgroundModeObservable
    fun enabledChanges() = backgroundModeObservable
    fun observeActive() = backgroundModeObservable
    fun observeBackgroundMode() = backgroundModeObservable
    fun backgroundModeUpdates() = backgroundModeObservable
    /**
     * Volume stays an Int on both sides, in setProgress and in progressChanges.
     */
    fun progressChanges() = volumeObservable
    fun setEnabled(enabled: Boolean) = setBackgroundModeEnabled(enabled)
    fun setProgress(volume: Int) = setVolume(volume)
}
