/*
 * Builds localized account text for a User through extension functions: license and sign-in
 * descriptions are resolved from StringResolver keys and joined by the public summary builder. The
 * support-token line is produced separately. The promo branch also asks OfferFormatter for the
 * time left before the promo ends.
 */
package app.account.text

import app.offers.OfferFormatter
import app.offers.TimeUnits
import app.presenter.StringResolver
import app.resources.StringKeys
import com.midadex.midadex.models.AuthType
import com.midadex.midadex.models.LicenseStore
import com.midadex.midadex.models.LicenseType
import com.midadex.midadex.models.PromoType
import com.midadex.midadex.models.User
import java.util.Date

/**
 * Produces a plain-text summary of a given user's account.
 *
 * Returns a text string with sections describing the license and the sign-in method,
 * separated by blank lines. Sections without text are left out.
 */
fun User.buildAccountSummary(
    stringResolver: StringResolver,
    formatter: OfferFormatter,
): String {
    // Only the auth part can be null here, so mapNotNull drops it when an email user has no
    // address; the license text is always kept.
    val parts = listOf(
        describeLicense(stringResolver, formatter),
        describeAuth(stringResolver),
    ).mapNotNull { it }

    return parts.joinToString("\n\n")
}

/**
 * Returns null when the token is absent or empty, so callers can skip the line.
 */
fun User.describeSupportToken(stringResolver: StringResolver): String? =
    data.supportToken?.takeIf { it.isNotEmpty() }
        ?.let { stringResolver.format(StringKeys.supportTokenFormat, it) }

private fun User.describeAuth(s: StringResolver): String? =
    when (auth) {
        AuthType.email -> {
            val email = data.email
            // A null or empty address returns null, which removes the whole sign-in section from
            // the summary.
            if (email == null || email.isEmpty()) null
            else s.format(StringKeys.authEmailFormat, email)
        }

        AuthType.apple -> s.getString(StringKeys.authApple)
        AuthType.google -> s.getString(StringKeys.authGoogle)
        AuthType.anonymous -> s.getString(StringKeys.authAnonymous)
        AuthType.facebook -> s.getString(StringKeys.authFacebook)
    }

private fun User.describeLicense(s: StringResolver, formatter: OfferFormatter): String =
    when (licenseState.type) {
        LicenseType.active -> when (licenseState.store) {
            LicenseStore.promotional -> s.getString(StringKeys.storePromotional)
            LicenseStore.macAppStore -> s.getString(StringKeys.storeMacAppStore)
            LicenseStore.stripe -> s.getString(StringKeys.storeStripe)
            LicenseStore.playStore -> s.getString(StringKeys.storePlayStore)
            LicenseStore.appStore -> s.getString(StringKeys.storeAppStore)
            LicenseStore.samsungStore -> s.getString(StringKeys.storeSamsung)
            LicenseStore.alexaStore -> s.getString(StringKeys.storeAlexa)
            // Without a store, the license text is an empty string rather than null.
            LicenseStore.noStore -> ""
        }

        LicenseType.trial -> s.getString(StringKeys.licenseTrialOrEnded)
        LicenseType.promo -> {
            val base = s.getString(
                when (licenseState.promoType) {
                    PromoType.sony -> StringKeys.promoSony
                    else -> StringKeys.promoDefault
                }
            )
            // Remaining time of the promo, when an end date is known
            val expiry = licenseState.validUntilMs?.let { validUntilMs ->
                val timeUnits = TimeUnits.defaultUnits()
                // Measures from the current time in milliseconds to the stored end time.
                val format = formatter.formatDuration(Date().time, validUntilMs, timeUnits, 1)
                s.format(StringKeys.validUntilFormat, format)
            }

            // With no end date, expiry is null and only the base label remains, with no trailing
            // space.
            listOfNotNull(base, expiry).joinToString(" ")
        }

        // Uses the same key as trial, so both states read alike.
        LicenseType.ended -> s.getString(StringKeys.licenseTrialOrEnded)
    }
