/*
 * Opens another flow by its id, or goes back from the current one.
 */
package app.screen

/** Moves within a backend flow, or out of it. */
interface FlowNavigator {
    fun openFlow(flowId: String)

    fun navigateBack()
}
