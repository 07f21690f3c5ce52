/*
 * Mutable running state of a scenario, holding its spec, title, selected duration, remaining
 * seconds and an active phase that may be null.
 */
package com.midadex.wear_shared.data

import com.midadex.midadex.specs.Scenario

data class ScenarioState(
        var scenario: Scenario,
        var scenarioTitle: String,
        var selectedDuration: Long,
        var timeLeft: Long, // seconds
        var activePhaseInfo: ScenarioActivePhaseInfo?) { }
