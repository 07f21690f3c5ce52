package com.midadex.midadex.models

/**
 * With all defaults this is an anonymous user with no id and no referral data.
 */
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
