/*
 * Holds a referral code, its description and its usage counts, all nullable.
 */
package com.midadex.midadex.models

data class ReferralPromocodeData(val code: String?,
    val description: String?,
    val referralCodeActivations: Int?,
    val referredSubscribedUsersCount: Int?)
