/*
 * Joda-Time range tests and a countdown. An end before the start is read as a span that wraps
 * around.
 */
package app.util

import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import java.util.Date

/**
 * Bounds are inclusive. With toDate before fromDate, any time at or after fromDate, or at or
 * before toDate, matches.
 */
fun DateTime.isInRange(fromDate: DateTime, toDate: DateTime) =
        if (toDate < fromDate) (this.millis >= fromDate.millis || this.millis <= toDate.millis)
        else (this.millis >= fromDate.millis && this.millis <= toDate.millis)

/**
 * Bounds are exclusive. For 22:00 to 06:00, both 23:00 and 05:00 match.
 */
fun LocalTime.isTimeInRange(start: LocalTime?, end: LocalTime) =
        if (end.isBefore(start)) (this.isAfter(start) && this.isAfter(end)) || (this.isBefore(start) && this.isBefore(end))
// Normal mode (e.g. 10 to 23)
        else (end.isAfter(start) && this.isAfter(start) && this.isBefore(end))

/**
 * Truncated toward zero, and negative once the time has passed.
 */
val LocalDateTime.secondsUntil get() = ((toDate().time - Date().time) / 1000).toInt()

/** The call form alarm/fail AlarmFailPresenter uses (wave-2 player). */
fun LocalDateTime.secondsUntil(): Int = secondsUntil
