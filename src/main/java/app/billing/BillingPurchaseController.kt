package app.billing

import io.reactivex.rxjava3.core.Observable
import android.app.Activity
import app.billing2.BillingClient
import app.billing2.ProductDetails
import app.billing2.PurchaseModel
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import java.util.concurrent.TimeUnit
import rx.ext.a

class BillingPurchaseController(
    private val activity: Activity?,
    private val billing: BillingClient,
    private val workerExecutor: WorkerExecutor,
    private val mainExecutor: MainExecutor
) : StoreService {

    @Volatile
    override var isDisposed = false
        private set


    override val purchaseResults = io.reactivex.rxjava3.subjects.PublishSubject.create<Pair<PurchaseModel, ProductDetails>>()
    override val products = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<List<ProductDetails>>(emptyList())
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun dispose() {
        // The flag is set first, then subscriptions are cleared, then billing is released.
        isDisposed = true
        disposables.B()
        billing.dispose()
    }

    override fun observePurchaseStates(): Observable<Unit> {
        return billing.b()
            .x()
            .R0(workerExecutor.a())
            .v0(mainExecutor.a())
    }

    override fun observeHistory(): Observable<Unit> {
        return billing.y()
            .x()
            .R0(workerExecutor.a())
            .v0(mainExecutor.a())
    }

    init {
        // Reload the product list every 10 seconds, starting after one second
        val disposable = Observable.l0(1, 10, TimeUnit.SECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .t { billing.l0().x() }
            .v0(mainExecutor.a())
            .L {
                products.k(it)
            }
            .O0({}, {})
        // The timer subscription is added to disposables, so dispose stops the periodic reload.
        disposable.a(disposables)
    }

    override fun purchase(purchaseId: String): Observable<Unit> {
        // Without an activity, no purchase is started and Observable.u0() is returned.
        return activity?.let {
            billing.C1(purchaseId, it)
                .x()
                .R0(workerExecutor.a())
                .v0(mainExecutor.a())
                .L { purchase ->
                    queryPurchaseProduct(purchase, purchaseId)
                }
                .o0 {  }
        } ?: Observable.u0()
    }

    private fun queryPurchaseProduct(
        purchase: PurchaseModel,
        purchaseId: String
    ) {
        // Takes a single product list and matches it by purchaseId. If no product matches, no
        // purchase result is emitted.
        products.W0(1)
                .O0(
                    { products ->
                        products.firstOrNull { it.purchaseId == purchaseId }
                            ?.let { purchaseResults.k(purchase to it) }
                    },
                    {}
                )
                .a(disposables)
    }

}
