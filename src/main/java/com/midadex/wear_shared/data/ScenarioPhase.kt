/*
 * Holds two Doubles for a phase: its starting highness and relative start time.
 */
package com.midadex.wear_shared.data

data class ScenarioPhase(
    val startHighness: Double,
    val relativeStartTime: Double,
)
