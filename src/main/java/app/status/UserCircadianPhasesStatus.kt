/*
 * Pairs the current circadian phase with the phases that follow it.
 */
package app.status

data class UserCircadianPhasesStatus(
    var currentPhase: CircadianPhase,
    var upcomingPhases: List<CircadianPhase>
)
