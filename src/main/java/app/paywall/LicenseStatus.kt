/*
 * Separates a trial license, which has an optional expiry in milliseconds, from every other
 * license.
 */
package app.paywall

sealed class LicenseStatus {
    class TrialStatus(val validUntilMs: Long?) : LicenseStatus()
    object NonTrialStatus : LicenseStatus()
}
