package app.talrador

import app.billing.LicenseOffer
import app.model.OfferVariation
import util.Optional

/**
 * Carries the controller's args into the subscription component factory.
 */
class OfferArgs(val offer: LicenseOffer, val offerVariation: Optional<OfferVariation>)
