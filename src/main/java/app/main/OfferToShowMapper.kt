/*
 * Turns a config and optional offer pair into an optional OfferToShow keyed by the offer's
 * offerId.
 */
package app.main

import app.billing.LicenseOffer
import com.midadex.midadex.specs.OfferConfig
import util.Optional
import util.isPresent

object OfferToShowMapper : (Pair<OfferConfig, Optional<LicenseOffer>>) -> Optional<MainPresenter.OfferToShow> {
    override fun invoke(pair: Pair<OfferConfig, Optional<LicenseOffer>>): Optional<MainPresenter.OfferToShow> {
        val config = pair.first
        val offer = pair.second
        if (offer.isPresent) {
            // Empty when the offer has no data or no offerId; otherwise isLinkOffer is always
            // true.
            return Optional(
                offer.value!!.data?.offerId?.let { MainPresenter.OfferToShow(it, true) }
            )
        }
        return Optional(null)
    }
}
