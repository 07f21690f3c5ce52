/*
 * Lists the three sources an offer can come from.
 */
package app.billing

/** Where an offer comes from: the plain paywall, the timed instant offer or a link. */
enum class LicenseOfferType {
    Normal,
    Instant,
    Link
}
