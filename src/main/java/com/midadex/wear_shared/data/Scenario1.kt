/*
 * Describes a scenario: id, title, ordered phases, an integer animation value and duration
 * options.
 */
package com.midadex.wear_shared.data

data class Scenario1(
    val id: String,
    val title: String,
    val phases: List<ScenarioPhase>,
    val animationName: Int,
    val durationOptions: List<Long>,
)
