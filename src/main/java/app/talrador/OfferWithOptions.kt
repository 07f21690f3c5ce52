/*
 * Pairs a license offer with the store products that can be bought for it.
 */
package app.talrador

import app.billing.LicenseOffer
import app.billing2.ProductDetails

data class OfferWithOptions(
    val offer: LicenseOffer,
    val options: List<ProductDetails>,
)
