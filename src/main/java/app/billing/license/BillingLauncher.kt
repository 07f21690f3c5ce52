/*
 * Requests review info from Play Core's ReviewManager and, once it arrives, launches the in-app
 * review flow over the held activity. Each call's subscription goes into one CompositeDisposable,
 * so dispose() cancels every pending flow. Successes and errors are both ignored.
 */
package app.billing.license

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BillingLauncher(private val activity: Activity) : GooglePlayReviewService {

    @Volatile
    private var disposed = false
    private val disposables = CompositeDisposable()
    private val billingClient = ReviewManagerFactory.create(activity)

    override fun startPurchase() {
        BillingRx.requestInfoFlow(billingClient)
            .flatMap { info ->
                BillingRx.launchFlowObservable(billingClient, activity, info)
            }
            .subscribe(EmptyUnitConsumer, EmptyErrorConsumer)
            .let { disposables.add(it) }
    }

    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposed

    //region lambda-helper
    private object EmptyUnitConsumer: (Unit) -> Unit {
        override fun invoke(p1: Unit) {}
    }

    /**
     * Supplying an error consumer stops RxJava from treating a failed flow as an unhandled error.
     */
    private object EmptyErrorConsumer: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }
    //endregion
}
