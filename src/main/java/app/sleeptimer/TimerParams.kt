/*
 * Immutable timer value holding a TimeOfDay and a playSound flag.
 */
package app.sleeptimer

import sleep.timer.TimeOfDay

data class TimerParams(
    val value: TimeOfDay,
    val playSound: Boolean,
)
