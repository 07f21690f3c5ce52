/*
 * Predicate that is true only for offer configs carrying a purchase container.
 */
package app.onboarding

import com.midadex.midadex.specs.OfferConfig

object HasPurchaseContainer: (OfferConfig) -> Boolean {
	override operator fun invoke(it: OfferConfig) = it.purchaseContainer != null
}
