package app.scenarios

/** A scenario the user started and the duration chosen for it. */
data class OfferSelection(val id: String, val duration: Long)
