/*
 * Bridges a coroutine Deferred to a ListenableFuture by completing the adapter's completer when
 * the Deferred finishes. Cancellation cancels the future, any other failure fails it, and success
 * sets the result.
 */
package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/**
 * Conversion from [Deferred] to [ListenableFuture]
 * @return [ListenableFuture] that represent the [Deferred] action
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("unused")
fun <T> Deferred<T>.toListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<T> ->
        invokeOnCompletion { throwable ->
            if (throwable != null) {
                if (throwable is CancellationException) completer.setCancelled()
                else completer.setException(throwable)
            } else completer.set(getCompleted())
        }
        // The returned tag only labels the future in its string form.
        tag
    }
}
