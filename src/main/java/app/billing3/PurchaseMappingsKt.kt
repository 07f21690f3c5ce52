package app.billing3

import app.billing2.PurchaseModel
import com.revenuecat.purchases.models.StoreTransaction
import gb.v_2

/**
 * A null orderId becomes an empty string, so PurchaseModel never receives null.
 */
fun StoreTransaction.toPurchaseResult(): PurchaseModel = PurchaseModel(
    v_2.O(skus),
    purchaseToken,
    orderId.orEmpty(),
)
