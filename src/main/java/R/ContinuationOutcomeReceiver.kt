/*
 * Adapts Android's OutcomeReceiver callbacks to a coroutine Continuation, turning onResult into a
 * success and onError into a failure.
 */
package R

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/**
 * Bridges OutcomeReceiver's onResult / onError to a [Continuation]; only the first outcome resumes it.
 */
internal class ContinuationOutcomeReceiver<R : Any?, E : Throwable>(
    private val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onError(error: E) {
        // The class itself is the flag: the atomic false-to-true swap lets exactly one callback,
        // from either method or any thread, call resumeWith.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
