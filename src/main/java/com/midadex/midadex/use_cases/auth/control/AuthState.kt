/*
 * Holds the two screen states that AuthControl switches on: a LicensedState that carries license
 * and offer data, and a DefaultState for every other case. isPromo and isSubscribed use exhaustive
 * when blocks, so a DefaultState always answers false, and a new subclass would force both blocks
 * to be updated.
 */
package com.midadex.midadex.use_cases.auth.control

import app.billing.OfferState
import com.midadex.midadex.models.LicenseState
import com.midadex.midadex.models.LicenseType
import com.midadex.midadex.models.isSubscribed

sealed class AuthState(val title: String, val subtitle: String?, val footnote: String?) {
    class LicensedState(
            val licenseState: LicenseState,
            val offerState: OfferState,
            title: String,
            subtitle: String?,
            footnote: String?) : AuthState(title, subtitle, footnote)

    /**
     * All arguments have defaults, so DefaultState() needs none, as in AuthControl's initial
     * state.
     */
    class DefaultState(title: String = "", subtitle: String? = null, footnote: String? = null) : AuthState(title, subtitle, footnote)

    val isPromo: Boolean get() {
        return when (this) {
            is AuthState.LicensedState -> {
                this.licenseState.type == LicenseType.promo
            }
            is AuthState.DefaultState -> {
                false
            }
        }
    }

    val isSubscribed: Boolean get() {
        return when (this) {
            is AuthState.LicensedState -> {
                this.licenseState.isSubscribed
            }
            is AuthState.DefaultState -> {
                false
            }
        }
    }
}
