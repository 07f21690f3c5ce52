/*
 * Wraps a ScenarioSharedState that may be null.
 */
package com.midadex.wear_shared.data

data class ScenarioSharedValue(
        val state: ScenarioSharedState?) { }
