/*
 * Holds Google services availability as a BehaviorSubject of an Optional, plus login and Fit steps
 * flags that are read synchronously.
 */
package app.google

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional

/**
 * Which Google services the remote config enables (GoogleServicesStore). The functions after the
 * first block are the names callers use.
 */
interface GoogleAvailabilityService : Disposable {
    val state: BehaviorSubject<Optional<GoogleServicesAvailability>>
    val isLoginEnabled: Boolean
    val isFitStepsEnabled: Boolean

    fun availability() = state
    /**
     * Reports only the Fit steps flag; the login flag has no effect on it.
     */
    fun isAvailable() = isFitStepsEnabled
}
