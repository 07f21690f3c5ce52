/*
 * Holds one product's price as currency code, numeric amount and price text, plus optional trial
 * and subscription period fields that default to null.
 */
package app.billing2

data class ProductDetails(
    val packageId: String,
    val purchaseId: String,
    val priceCurrencyCode: String,
    val priceAmount: Double,
    val price: String,
    val freeTrialPeriodCode: String? = null,
    val freeTrialPeriodName: String? = null,
    val subscriptionPeriodCode: String? = null,
    val subscriptionPeriodName: String? = null,
    val title: String,
    val description: String
)
