/*
 * Holds optional user profile data; every field defaults to null, so any subset can be supplied.
 */
package com.midadex.midadex.models

/**
 * Only supportToken and onesignalIds are var and can be reassigned after construction.
 */
data class UserData(
    val name: String? = null,
    val latestWhatsNewVersion: String? = null,
    val email: String? = null,
    var supportToken: String? = null,
    var onesignalIds: List<String>? = null,
    val location: String? = null,
    val sharedRestingHeartRateBpm: Double? = null,
    val wakeUpTime: Float? = null,
    val createdAt: Long? = null
)
