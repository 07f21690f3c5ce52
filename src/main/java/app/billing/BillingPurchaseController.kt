/*
 * Wraps a BillingClient as a StoreService, running its operations on the worker scheduler and
 * delivering results on the main scheduler. A polling subscription started at construction keeps
 * the products subject filled with the latest list, and purchase later looks up the bought product
 * in that list to emit the purchase with its details on purchaseResults. All subscriptions go into
 * disposables, which dispose cancels together with the billing client.
 */
package app.billing

import io.reactivex.rxjava3.core.Observable
import android.app.Activity
import app.billing2.BillingClient
import app.billing2.ProductDetails
import app.billing2.PurchaseModel
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import java.util.concurrent.TimeUnit
import rx.ext.addTo

class BillingPurchaseController(
    private val activity: Activity?,
    private val billing: BillingClient,
    private val workerExecutor: WorkerExecutor,
    private val mainExecutor: MainExecutor
) : StoreService {

    /**
     * Volatile so isDisposed calls from other threads see the flag that dispose sets.
     */
    @Volatile
    private var isDisposed = false
        private set
    override fun isDisposed() = isDisposed


    override val purchaseResults = io.reactivex.rxjava3.subjects.PublishSubject.create<Pair<PurchaseModel, ProductDetails>>()
    /**
     * Starts as an empty list, so a purchase lookup before the first load finds no product.
     */
    override val products = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<List<ProductDetails>>(emptyList())
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun dispose() {
        isDisposed = true
        disposables.dispose()
        billing.dispose()
    }

    override fun observePurchaseStates(): Observable<Unit> {
        return billing.syncPurchases
            .toObservable()
            .subscribeOn(workerExecutor.getScheduler())
            .observeOn(mainExecutor.getScheduler())
    }

    override fun observeHistory(): Observable<Unit> {
        return billing.checkEntitlements
            .toObservable()
            .subscribeOn(workerExecutor.getScheduler())
            .observeOn(mainExecutor.getScheduler())
    }

    /**
     * concatMap starts each load only after the previous one completes, so slow loads queue
     * instead of overlapping; an error from a load ends the stream and the empty handler drops it.
     */
    init {
        // Reload the product list every 10 seconds, starting after one second
        val disposable = Observable.interval(1, 10, TimeUnit.SECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { billing.products.toObservable() }
            .observeOn(mainExecutor.getScheduler())
            .doOnNext {
                products.onNext(it)
            }
            .subscribe({}, {})
        disposable.addTo(disposables)
    }

    override fun purchase(purchaseId: String): Observable<Unit> {
        // Without an activity, no purchase is started and Observable.u0() is returned.
        return activity?.let {
            // Each purchase emitted by packages triggers a product lookup, and subscribers receive
            // Unit rather than the purchase itself.
            billing.packages(purchaseId, it)
                .toObservable()
                .subscribeOn(workerExecutor.getScheduler())
                .observeOn(mainExecutor.getScheduler())
                .doOnNext { purchase ->
                    queryPurchaseProduct(purchase, purchaseId)
                }
                .map {  }
        } ?: Observable.never()
    }

    private fun queryPurchaseProduct(
        purchase: PurchaseModel,
        purchaseId: String
    ) {
        // take(1) reads the current list once from the behavior subject; with no matching
        // purchaseId, nothing is emitted on purchaseResults.
        products.take(1)
                .subscribe(
                    { products ->
                        products.firstOrNull { it.purchaseId == purchaseId }
                            ?.let { purchaseResults.onNext(purchase to it) }
                    },
                    {}
                )
                .addTo(disposables)
    }

}
