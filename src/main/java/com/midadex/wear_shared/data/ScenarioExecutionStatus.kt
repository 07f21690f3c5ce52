package com.midadex.wear_shared.data

/**
 * Where a running scenario stands; see ScenarioState.getExecutionStatus().
 */
enum class ScenarioExecutionStatus {
    starting,
    active,
    willFinish,
    finished
}
