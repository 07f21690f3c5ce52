package app.paywall

/** The offer shown on the paywall and the variation it is shown with. */
data class OfferSelection<O, V>(val offer: O, val variation: V)
