/*
 * Holds the license offer currently available for billing, or null when there is none.
 */
package app.billing

data class OfferState(
    val offer: LicenseOffer? = null
)
