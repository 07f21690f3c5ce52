/*
 * Formats Joda DateTime values by pattern, treats a timestamp as epoch seconds, and shows
 * millisecond durations as mm:ss or hh:mm:ss.
 */
package util

import org.joda.time.DateTime

class DateFormatter : TimeFormatter {
    override fun formatDate(date: DateTime, pattern: TimeFormat): String {
        return date.toString(pattern.pattern)
    }

    override fun formatTimestamp(seconds: Long, pattern: TimeFormat): String {
        return formatDate(DateTime(seconds * 1000), pattern)
    }

    override fun formatDuration(millis: Long, forceHours: Boolean): String {
        val seconds = millis / 1000
        return when {
            // For example, 3,725,000 ms is 3725 s, which gives 01:02:05 with forceHours and 62:05
            // without; exactly 3600 s falls through to 60:00.
            seconds > 3600 && forceHours -> String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            else -> String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
