/*
 * Pairs a purchased sku with its purchase token and order id.
 */
package app.billing2

data class PurchaseModel(val sku: String, val purchaseToken: String, val orderId: String)
