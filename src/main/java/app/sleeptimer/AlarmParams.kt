/*
 * Immutable alarm value holding a TimeOfDay and an integer periodLeftSec.
 */
package app.sleeptimer

import sleep.timer.TimeOfDay

data class AlarmParams(
    val time: TimeOfDay,
    val periodLeftSec: Int,
)
