/*
 * Holds the optional price-up plan in a BehaviorSubject, which replays its latest value to new
 * subscribers; priceUpState() hands out that same subject instance.
 */
package app.promo

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import util.Optional

/** The raised-price plans from the remote config (implemented by PriceRepository). */
interface PriceProvider : Disposable {
    val priceSubject1: BehaviorSubject<Optional<PriceUp>>

    fun priceUpState(): BehaviorSubject<Optional<PriceUp>> = priceSubject1
}
