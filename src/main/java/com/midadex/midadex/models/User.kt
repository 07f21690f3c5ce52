/*
 * Defines the user model, whose defaults describe an anonymous, unregistered user. It also tells
 * whether an auth type is a registered account and decides hasWhatsNew by comparing semantic
 * versions.
 */
package com.midadex.midadex.models

import versioning.SemanticVersion

data class User(
        val id: String? = null,
        val auth: AuthType = AuthType.anonymous,
        val data: UserData = UserData(),
        val licenseState: LicenseState = LicenseState(),
        val config: UserConfig = UserConfig(),
        val signupNeeded: Boolean = false,
        val analyticsProfile: AnalyticsProfile? = null,
        val referralCodeData: ReferralPromocodeData? = null
        )

val AuthType.registered: Boolean
    get() = when (this) {
        AuthType.email, AuthType.apple, AuthType.google, AuthType.facebook -> true
        AuthType.anonymous -> false
    }

fun User.hasWhatsNew(): Boolean {
    // A missing version falls back to "0.0.0". For example, if the config's latest version is
    // 1.2.0 and the user has no recorded version, the check compares 1.2.0 against 0.0.0.
    val latestWhatsNewVersion = data.latestWhatsNewVersion ?: "0.0.0";
    val latestVersion = config.latestVersion ?: "0.0.0";
    val latestVersionObj = SemanticVersion(latestVersion);
    val latestWhatsNewVersionObj = SemanticVersion(latestWhatsNewVersion);
    return latestVersionObj.isNewerThan(latestWhatsNewVersionObj)
}
