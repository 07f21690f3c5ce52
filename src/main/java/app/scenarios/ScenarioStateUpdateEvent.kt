package app.scenarios

/** The scenario events under the name the scenario player (app/playback3 ScenarioPresenter) uses. */
typealias ScenarioStateUpdateEvent = PlaybackState
