/*
 * Immutable scenario record whose data-class equality and copy work field by field.
 */
package com.midadex.wear_shared.data

data class Scenario(
    val id: String,
    val title: String,
    val phases: List<ScenarioPhase>,
    val animationName: Int,
    val durationOptions: List<Long>,
)
