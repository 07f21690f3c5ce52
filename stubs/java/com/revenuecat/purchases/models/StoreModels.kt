// Stand-ins for RevenueCat's store models: only the members the app reads.
package com.revenuecat.purchases.models

enum class BillingFeature { SUBSCRIPTIONS }

class StoreTransaction(val skus: List<String>, val purchaseToken: String, val orderId: String?)

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val iso8601: String)

class PricingPhase(val billingPeriod: Period)

class SubscriptionOption(val freePhase: PricingPhase?)

/**
 * In RevenueCat, StoreProduct is an interface, but this stub makes it a plain class.
 */
class StoreProduct(
    val sku: String,
    val title: String,
    val description: String,
    val price: Price,
    val period: Period?,
    val defaultOption: SubscriptionOption?
)
