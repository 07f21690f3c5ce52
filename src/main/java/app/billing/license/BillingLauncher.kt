package app.billing.license

import android.app.Activity
import b7.c_2
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BillingLauncher(private val activity: Activity) : GooglePlayReviewService {

    /**
     * Volatile so isDisposed() called from another thread sees the write made by dispose().
     */
    @Volatile
    private var disposed = false
    private val disposables = CompositeDisposable()
    private val billingClient = c_2.a(activity)

    override fun startPurchase() {
        // Each call starts a fresh chain. The launch step gets the info that the request step
        // produced.
        BillingRx.requestInfoFlow(billingClient)
            .W { info ->
                BillingRx.launchFlowObservable(billingClient, activity, info)
            }
            .O0(EmptyUnitConsumer, EmptyErrorConsumer)
            .let { wa.a_2.a(it, disposables) }
    }

    override fun dispose() {
        // The flag is set before the disposables are cleared.
        disposed = true
        disposables.B()
    }

    override fun isDisposed(): Boolean = disposed

    //region lambda-helper
    private object EmptyUnitConsumer: (Unit) -> Unit {
        override fun invoke(p1: Unit) {}
    }

    private object EmptyErrorConsumer: (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }
    //endregion
}
