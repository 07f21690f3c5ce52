/*
 * Plain value holder for a scenario's id, title, selected duration and finish date.
 */
package com.midadex.wear_shared.data

data class ScenarioSharedState(
        val scenarioId: String,
        val scenarioTitle: String,
        val selectedDuration: Long,
        val finishDateMs: Long) { }
