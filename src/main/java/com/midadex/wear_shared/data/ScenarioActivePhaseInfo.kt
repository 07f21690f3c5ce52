/*
 * Mutable record of the running phase: its index, mode, duration and remaining time.
 */
package com.midadex.wear_shared.data

data class ScenarioActivePhaseInfo(
    var index: Int,
    var modeInfo: ScenarioModeInfo,
    var duration: Long,
    var timeLeft: Long,
)
