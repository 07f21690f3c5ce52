/*
 * A closed set of watch commands; only starting a scenario carries data, its duration.
 */
package wear.companion

/** A command the watch sends to the phone. */
sealed class WearAction {
    object ToggleAction : WearAction()
    object OpenAppAction : WearAction()
    object SyncAction : WearAction()
    object ScenarioCancelAction : WearAction()
    data class ScenarioStartAction(val duration: Long) : WearAction()
}
