package app.billing.license

import io.reactivex.rxjava3.core.Observable
import Y9.l_2
import android.app.Activity
import b7.a_2
import b7.b_2
import com.google.android.gms.tasks.Task

object BillingRx {
    fun requestInfoFlow(billingClient: b_2) = Observable.w { emitter: l_2<a_2> ->
        emitRequestResult(billingClient, emitter)
    }

    fun emitRequestResult(billingClient: b_2, emitter: l_2<a_2>) {
        // A failed task fires both listeners, so g receives the failure twice.
        billingClient.a()
            .addOnCompleteListener { request -> onRequestComplete(emitter, request) }
            .addOnFailureListener { e -> onRequestFailure(emitter, e) }
    }

    fun onRequestFailure(emitter: l_2<a_2>, e: Exception) {
        emitter.g(e)
    }

    fun onRequestComplete(emitter: l_2<a_2>, request: Task<a_2>) {
        if (request.isSuccessful) {
            // Emits the result first, then completes.
            emitter.k(request.result)
            emitter.a()
        } else {
            // A failed task with no exception still ends the stream with an error, using a bare
            // Throwable.
            emitter.g(request.exception ?: Throwable())
        }
    }

    fun launchFlowObservable(billingClient: b_2, activity: Activity, info: a_2) = Observable.w { emitter: l_2<Unit> ->
        emitLaunchResult(billingClient, activity, info, emitter)
    }

    fun emitLaunchResult(
        billingClient: b_2,
        activity: Activity,
        info: a_2,
        emitter: l_2<Unit>
    ) {
        billingClient.b(activity, info)
            .addOnCompleteListener { onLaunchComplete(emitter, it) }
            .addOnFailureListener { onLaunchFailure(emitter, it) }
    }

    fun onLaunchFailure(emitter: l_2<Unit>, e: Exception) {
        emitter.g(e)
    }

    /**
     * Emits Unit and completes on any finish, success or not. The task's result is never read.
     */
    fun onLaunchComplete(emitter: l_2<Unit>, purchase: Task<*>) {
        emitter.k(Unit)
        emitter.a()
    }
}
