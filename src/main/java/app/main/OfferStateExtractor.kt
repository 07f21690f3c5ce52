/*
 * Wraps the offer of an OfferState in an Optional for Rx mapping.
 */
package app.main

import app.billing.LicenseOffer
import app.billing.OfferState
import util.Optional
import util.of

object OfferStateExtractor : (OfferState) -> Optional<LicenseOffer> {
    override fun invoke(it: OfferState): Optional<LicenseOffer> {
        return of(it.offer)
    }
}
