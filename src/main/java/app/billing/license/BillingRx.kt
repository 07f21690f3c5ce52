/*
 * Wraps ReviewManager's Task-based calls in cold Observables. requestInfoFlow emits the ReviewInfo
 * from requestReviewFlow. launchFlowObservable takes that info and emits Unit when
 * launchReviewFlow finishes. Each Observable.create makes its Task call anew on every
 * subscription, and Task listeners forward the outcome to the emitter.
 */
package app.billing.license

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.Task

object BillingRx {
    fun requestInfoFlow(billingClient: ReviewManager) = Observable.create { emitter: ObservableEmitter<ReviewInfo> ->
        emitRequestResult(billingClient, emitter)
    }

    fun emitRequestResult(billingClient: ReviewManager, emitter: ObservableEmitter<ReviewInfo>) {
        // A failed task fires both listeners, so the emitter receives the failure twice.
        billingClient.requestReviewFlow()
            .addOnCompleteListener { request -> onRequestComplete(emitter, request) }
            .addOnFailureListener { e -> onRequestFailure(emitter, e) }
    }

    fun onRequestFailure(emitter: ObservableEmitter<ReviewInfo>, e: Exception) {
        emitter.onError(e)
    }

    /**
     * Emits the single ReviewInfo and then completes, so a downstream flatMap starts the launch
     * once per request.
     */
    fun onRequestComplete(emitter: ObservableEmitter<ReviewInfo>, request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            emitter.onNext(request.result)
            emitter.onComplete()
        } else {
            // A failed task without an exception still fails the stream, using a bare Throwable
            // because onError needs a non-null throwable.
            emitter.onError(request.exception ?: Throwable())
        }
    }

    fun launchFlowObservable(billingClient: ReviewManager, activity: Activity, info: ReviewInfo) = Observable.create { emitter: ObservableEmitter<Unit> ->
        emitLaunchResult(billingClient, activity, info, emitter)
    }

    fun emitLaunchResult(
        billingClient: ReviewManager,
        activity: Activity,
        info: ReviewInfo,
        emitter: ObservableEmitter<Unit>
    ) {
        billingClient.launchReviewFlow(activity, info)
            .addOnCompleteListener { onLaunchComplete(emitter, it) }
            .addOnFailureListener { onLaunchFailure(emitter, it) }
    }

    fun onLaunchFailure(emitter: ObservableEmitter<Unit>, e: Exception) {
        emitter.onError(e)
    }

    /**
     * Treats every finished launch task as success, emitting one Unit and then completing.
     */
    fun onLaunchComplete(emitter: ObservableEmitter<Unit>, purchase: Task<*>) {
        emitter.onNext(Unit)
        emitter.onComplete()
    }
}
