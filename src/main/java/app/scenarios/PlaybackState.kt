package app.scenarios

import com.midadex.midadex.specs.Scenario

/**
 * Only SelectedState carries a scenario and its duration.
 */
sealed class PlaybackState {
    class EnabledState(val enabled: Boolean = true) : PlaybackState()
    object StoppedState : PlaybackState()
    object IdleState : PlaybackState()
    class SelectedState(val scenario: Scenario, val duration: Long) : PlaybackState()
}
