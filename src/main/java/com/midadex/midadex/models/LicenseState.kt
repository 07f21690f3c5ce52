/*
 * Holds the user's license type, previous and current store, optional promo, expiry and period.
 * Extension properties derive whether the license counts as paid or subscribed.
 */
package com.midadex.midadex.models

data class LicenseState(
    val type: LicenseType = LicenseType.trial,
    val prevStore: LicenseStore = LicenseStore.noStore,
    val store: LicenseStore = LicenseStore.noStore,
    val promoType: PromoType? = null,
    val validUntilMs: Long? = null,
    val period: String? = null,
    val isMultipleSubscriptions: Boolean? = null,
)

/**
 * Only an active license counts as paid.
 */
val LicenseState.isPaid get(): Boolean = when (type) {
    LicenseType.active -> true
    else -> false
}

/**
 * A promo license counts as subscribed but not as paid.
 */
val LicenseState.isSubscribed get(): Boolean = when (type) {
    LicenseType.active, LicenseType.promo -> true
    LicenseType.ended, LicenseType.trial -> false
}
