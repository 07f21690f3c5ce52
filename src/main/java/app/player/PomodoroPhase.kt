/*
 * Names the three phases a pomodoro round moves through.
 */
package app.player

/** The phases of a pomodoro round: focused work, a short break, and the long break after the last round. */
enum class PomodoroPhase {
    PRODUCTIVE,
    SHORT_BREAK,
    LONG_BREAK
}
