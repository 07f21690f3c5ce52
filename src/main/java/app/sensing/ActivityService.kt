/*
 * Starts the sensing again through restart(); refresh() only forwards to it, and dispose() comes
 * from Disposable.
 */
package app.sensing

import io.reactivex.rxjava3.disposables.Disposable

/** Runs the sensors while playing (SensorController); refresh restarts them, e.g. after a permission is granted. */
interface ActivityService : Disposable {
    fun restart()

    fun refresh() = restart()
}
