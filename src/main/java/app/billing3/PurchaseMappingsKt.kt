/*
 * Converts a RevenueCat store transaction into the app's PurchaseModel, using its first SKU.
 */
package app.billing3

import app.billing2.PurchaseModel
import com.revenuecat.purchases.models.StoreTransaction

fun StoreTransaction.toPurchaseResult(): PurchaseModel = PurchaseModel(
    skus.first(),
    purchaseToken,
    orderId.orEmpty(),
)
