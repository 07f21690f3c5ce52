/*
 * Starts a suspending block directly on the caller's thread, without dispatching, and turns its
 * immediate outcome into a value, an error or a suspension marker. runBlockAndResume resumes the
 * given continuation with the value or the thrown error unless the block suspended. The two
 * ScopeCoroutine extensions complete the scope once with the block's result and unwrap the final
 * state. The timeout variant differs only in keeping the block's own outcome when the failure is
 * this coroutine's own timeout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <R, T> runBlockAndResume(
    block: suspend R.() -> T,
    receiver: R,
    continuation: Continuation<T>,
) {
    val probedCompletion = probeCoroutineCreated(continuation)

    val value =
        try {
            val context = continuation.context
            // The context's thread-local elements are installed before the block starts and are
            // restored in finally, even when the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            probedCompletion.resumeWithException(e)
            return
        }

    // A suspended block later resumes the completion itself, so nothing more is done here.
    if (value === COROUTINE_SUSPENDED) return

    probedCompletion.resume(value as T)
}

internal fun <T, R> ScopeCoroutine<in T>.invokeResult(
    receiver: R,
    function: suspend R.() -> T,
): Any? {
    val result =
        try {
            function.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val outcome = this.makeCompletingOnce(result)) {
        // Children are still running, so the scope finishes later and the caller sees a
        // suspension.
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> throw outcome.cause
        else -> outcome.unboxState()
    }
}

internal fun <T, R> ScopeCoroutine<in T>.invokeResultOnTimeout(
    receiver: R,
    function: suspend R.() -> T,
): Any? {
    val result =
        try {
            function.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val outcome = this.makeCompletingOnce(result)) {
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> {
            val cause = outcome.cause
            // Only a timeout raised by this very coroutine is swallowed; the block's own result is returned then
            if (cause !is TimeoutCancellationException || cause.coroutine !== this) throw cause
            // If the block itself had failed, its own cause is rethrown instead of the timeout.
            if (result is CompletedExceptionally) throw result.cause
            result
        }
        else -> outcome.unboxState()
    }
}
