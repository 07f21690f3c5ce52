/*
 * Forwards screen events, incoming intents and store purchases to the Adjust SDK. The init block
 * subscribes to the ScreenEvents streams and the store's purchase stream, adding every
 * subscription to one CompositeDisposable so that dispose() ends them all together. Each purchase
 * is looked up in the catalog, reported as a revenue event or an introductory-offer event
 * depending on its product, and then marked in Storage by order id so that a repeat emission of
 * the same order sends nothing.
 */
package com.midadex.midadex.common.analytics

import android.app.Activity
import app.billing.StoreService
import app.billing2.PurchaseCatalog as HighlightsMapper
import app.billing2.ProductDetails
import app.billing2.Product.*
import app.billing2.PurchaseModel
import app.prefs.Storage
import app.ui.flow.ScreenEvents
import com.adjust.sdk.Adjust
import rx.ext.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AdjustActivityServiceImpl(
    private val adjustService: AdjustService,
    private val storage: Storage,
    private val activity: Activity,
    private val activityCallbacks: ScreenEvents,
    private val storeService: StoreService
) : AdjustActivityService {

    @Volatile
    private var disposed: Boolean = false
    private val bag = CompositeDisposable()

    init {
        activityCallbacks
            .dismisses
            .subscribe { Adjust.onResume() }
            .addTo(bag)

        activityCallbacks
            .backClicks
            .subscribe { Adjust.onPause() }
            .addTo(bag)

        Observable.merge(
            activityCallbacks.intents,
            activityCallbacks.retries.map { activity.intent }
        ).subscribe { intent ->
            Adjust.appWillOpenUrl(intent.data, activity.applicationContext)
        }.addTo(bag)

        storeService.purchases().subscribe { (purchase, product) ->
            processPurchase(purchase, product)
        }.addTo(bag)
    }

    // Reports each order to Adjust only once.
    private fun processPurchase(purchase: PurchaseModel, product: ProductDetails) {
        // A SKU missing from the catalog returns here before the order is marked, so the same
        // purchase is looked up again on every later emission.
        val productId = HighlightsMapper.purchaseOptions().find { it.id == purchase.sku }?.productId ?: return

        // Checked before sending, so an order id already stored is never reported twice, even
        // across restarts if Storage persists it.
        if (storage.isOrderProcessed(purchase.orderId)) return

        when (productId) {
            month,
            month2,
            year,
            year2,
            lifetime,
            yearDiscount50 -> {
                adjustService.sendEvent(
                    AdjustEventToken.Purchase(
                        product.priceAmount, product.priceCurrencyCode, purchase.orderId
                    )
                )
            }
            yearInstant,
            yearInstant2,
            yearInstantTrial2,
            yearInstant50DiscountPromo,
            yearInstantNew,
            yearInstantEarlyAdopters -> {
                adjustService.sendEvent(AdjustEventToken.IntroductoryOffer(purchase.orderId))
            }
            else -> {}
        }

        // Marking happens only after sendEvent returns, so an exception from sendEvent leaves the
        // order unmarked.
        storage.setOrderProcessed(purchase.orderId, true)
    }

    override fun dispose() {
        // The flag is set before the bag is disposed, so isDisposed() already reports true while
        // the subscriptions are being torn down.
        disposed = true
        bag.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
