/*
 * Turns an offer config into an offer id and purchase container pair, throwing when the container
 * is null.
 */
package app.onboarding

import com.midadex.midadex.specs.OfferConfig
import com.midadex.midadex.specs.PurchaseContainer

object OfferPairMapper: (OfferConfig) -> Pair<String, PurchaseContainer> {
	override operator fun invoke(it: OfferConfig) = it.offerId to it.purchaseContainer!!
}
