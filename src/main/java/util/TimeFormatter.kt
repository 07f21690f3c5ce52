/*
 * Implementations supply formatDate, formatTimestamp and formatDuration, and the format overloads
 * forward to them by argument type.
 */
package util

import org.joda.time.DateTime

interface TimeFormatter {
    fun formatDate(date: DateTime, pattern: TimeFormat): String

    fun formatTimestamp(seconds: Long, pattern: TimeFormat): String

    fun formatDuration(millis: Long, forceHours: Boolean = false): String

    fun format(date: DateTime, pattern: TimeFormat): String = formatDate(date, pattern)

    fun format(seconds: Long, pattern: TimeFormat): String = formatTimestamp(seconds, pattern)

    /**
     * A Long with a TimeFormat picks the seconds overload, while a Long alone, or with forceHours,
     * is read as a millisecond duration.
     */
    fun format(millis: Long, forceHours: Boolean = false): String = formatDuration(millis, forceHours)
}
