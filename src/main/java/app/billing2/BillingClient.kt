/*
 * Contract of the billing backend. Purchasing a package needs an Activity, and products, sync and
 * entitlement checks are each a single Single. sendAttribution only forwards to setAttribution.
 */
package app.billing2

import android.app.Activity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** The billing backend (implemented by app.billing3.BillingService). */
interface BillingClient : Disposable {
    fun packages(packageId: String, activity: Activity): Single<PurchaseModel>
    val products: Single<List<ProductDetails>>
    val syncPurchases: Single<Unit>
    val checkEntitlements: Single<Unit>
    fun setAttribution(data: Map<String, String>, adid: String)

    fun sendAttribution(data: Map<String, String>, adid: String) = setAttribution(data, adid)
}
