/*
 * Turns a billing offer state into an optional offer, and a license state into either a trial
 * status or a non-trial status.
 */
package app.paywall

import app.billing.OfferState
import com.midadex.midadex.models.LicenseState
import com.midadex.midadex.models.LicenseType
import util.Optional

fun toOfferState(state: OfferState) = toOptionalOffer(state)

private fun toOptionalOffer(state: OfferState) =
    Optional(state.offer)


/**
 * Only the trial type keeps its expiry, which may be null; every other type maps to
 * NonTrialStatus.
 */
fun LicenseState.toLicenseStatus(): LicenseStatus {
    return when (type) {
        LicenseType.trial -> LicenseStatus.TrialStatus(validUntilMs)
        else -> LicenseStatus.NonTrialStatus
    }
}
