/*
 * Groups analytics profile values by type, each keyed by name and empty by default.
 */
package com.midadex.midadex.models

data class AnalyticsProfile(
    val bool: Map<String, Boolean> = mapOf(),
    val string: Map<String, String> = mapOf(),
    val number: Map<String, Double> = mapOf()
)
