package app.maintenance

import android.app.Activity
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A current activity provider. You should use this to monitor current activity.
 */
class CurrentActivityProvider : ActivityProvider {

    /**
     * Current activity if any
     */
    override var currentActivity: Activity? = null
        set(value) {
            // The field is set before emitting, so subscribers reading currentActivity see the new
            // value.
            field = value
            visibleSubject.onNext(value != null)
        }

    /**
     * No initial value: subscribers get nothing until the first assignment, then the latest value.
     */
    override val visibleSubject: Subject<Boolean> = BehaviorSubject.create()
}
