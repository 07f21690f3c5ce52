/*
 * Holds the current activity, null when there is none, and a visibility subject;
 * activityAvailability just exposes that subject as an Observable.
 */
package app.maintenance

import android.app.Activity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

/** The activity now in the foreground (implemented by CurrentActivityProvider). */
interface ActivityProvider {
    var currentActivity: Activity?
    val visibleSubject: Subject<Boolean>

    /** True while an activity is resumed. */
    fun activityAvailability(): Observable<Boolean> = visibleSubject
}
