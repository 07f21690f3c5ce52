/*
 * Lower-case constants, one per optional section a call can request.
 */
package app.network2

/**
 * The parts of the account that a v4 call can ask back (see buildGetParams).
 */
enum class ResponseField {
    profile, highlight, apptimize, weather, linkedAccounts
}
