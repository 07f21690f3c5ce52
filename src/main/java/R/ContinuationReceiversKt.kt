/*
 * Extension that wraps any Continuation as a platform OutcomeReceiver.
 */
package R

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation

fun <R : Any?, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> {
    return ContinuationOutcomeReceiver<R, E>(this)
}
