/*
 * Models scenario playback as a sealed set of states: an enabled flag, stopped, idle, or a
 * selected scenario with its duration.
 */
package app.scenarios

import com.midadex.midadex.specs.Scenario

sealed class PlaybackState {
    class EnabledState(val enabled: Boolean = true) : PlaybackState()
    object StoppedState : PlaybackState()
    object IdleState : PlaybackState()
    class SelectedState(val scenario: Scenario, val duration: Long) : PlaybackState()

    /** The names the scenario player (app/playback3 ScenarioPresenter) gives these events. */
    companion object {
        fun StartScenario(scenario: Scenario, duration: Long): PlaybackState = SelectedState(scenario, duration)
        /**
         * Resuming maps to IdleState and pausing to StoppedState; both are singleton objects, so
         * every call yields the same instance.
         */
        val ResumeScenario: PlaybackState = IdleState
        val PauseScenario: PlaybackState = StoppedState
        fun CancelCurrentScenario(enabled: Boolean = true): PlaybackState = EnabledState(enabled)
    }
}
