/*
 * Lists the four states the player view's play button can show.
 */
package app.playback3

/**
 * What the scenario player's play button offers.
 */
enum class PlaybackState {
    start,
    pause,
    resume,
    locked
}
