/*
 * Values a tab switch emits and selectScheduler shows, one per tab.
 */
package app.sleeptimer

/** The tabs of the sleep scheduler. */
enum class Mode {
    TIMER,
    SCENARIOS,
    ALARM
}
