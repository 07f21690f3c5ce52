/*
 * Contract for the review flow; requestReview() only calls startPurchase().
 */
package app.billing.license

import io.reactivex.rxjava3.disposables.Disposable

/** Shows the store's in-app review flow (implemented by BillingLauncher). */
interface GooglePlayReviewService : Disposable {
    fun startPurchase()

    fun requestReview() = startPurchase()
}
