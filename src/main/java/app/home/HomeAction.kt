/*
 * The values the auto-mode view emits through actionEvents, one for each tapped control.
 */
package app.home

enum class HomeAction {
    play,
    timer,
    reframe,
    tuneSound,
    playbackSettings,
    sleepSchedule,
    resetForcedMode
}
