/*
 * Holds the subjects that carry restore taps and purchase requests, by product id, to the
 * presenter.
 */
package app.paywall

import io.reactivex.rxjava3.subjects.PublishSubject

class PaywallActions(
    val restorePressed: PublishSubject<Unit> = PublishSubject.create(),
    val purchaseProduct: PublishSubject<String> = PublishSubject.create()
)
