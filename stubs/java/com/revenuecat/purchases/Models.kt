// Stand-ins for RevenueCat's value classes (customer info, offerings, packages, products,
// errors): only the members the app reads.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class CustomerInfo(val originalAppUserId: String, val allPurchasedSkus: Set<String>, val activeSubscriptions: Set<String>)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct, val offering: String)

enum class PurchasesErrorCode { StoreProblemError, PurchaseCancelledError, NetworkError }

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    /**
     * RevenueCat's message is the code's description; this one prefers the underlying message.
     */
    val message: String get() = underlyingErrorMessage ?: code.name
}
