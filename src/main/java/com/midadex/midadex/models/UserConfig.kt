/*
 * Holds optional user configuration values in a mutable data class with no behavior of its own.
 */
package com.midadex.midadex.models

/**
 * Every field defaults to null except the two auth-button visibility flags, which default to true.
 */
data class UserConfig(
    var abTestsGroupId: String? = null,
    var isSignupFirstNameFieldVisible: Boolean? = null,
    var isFacebookAuthButtonVisible: Boolean? = true,
    var isDeveloper: Boolean? = null,
    var isAppleAuthButtonVisible: Boolean? = true,
    var latestVersion: String? = null,
    var eventsBatchAggregationTime: Long? = null,
)
