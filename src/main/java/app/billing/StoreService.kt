/*
 * Contract of the store for screens. The default members only rename: restorePurchases runs
 * observeHistory, and both syncSubscription and reset run observePurchaseStates, so those two
 * behave the same.
 */
package app.billing

import app.billing2.ProductDetails
import app.billing2.PurchaseModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The store as the screens see it (implemented by BillingPurchaseController): products, purchase,
 * restore and the subscription sync.
 */
interface StoreService : Disposable {
    val purchaseResults: PublishSubject<Pair<PurchaseModel, ProductDetails>>
    val products: BehaviorSubject<List<ProductDetails>>
    fun observePurchaseStates(): Observable<Unit>
    fun observeHistory(): Observable<Unit>
    fun purchase(purchaseId: String): Observable<Unit>

    /**
     * purchaseResults is a PublishSubject, so only results emitted after subscribing are seen.
     * products is a BehaviorSubject, so it replays the last list to new subscribers.
     */
    fun purchases(): Observable<Pair<PurchaseModel, ProductDetails>> = purchaseResults
    fun productDetails(): Observable<List<ProductDetails>> = products
    fun restorePurchases(): Observable<Unit> = observeHistory()
    fun syncSubscription(): Observable<Unit> = observePurchaseStates()
    fun reset(): Observable<Unit> = observePurchaseStates()
}
