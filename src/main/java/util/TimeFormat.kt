/*
 * hhmm gives 24-hour time, such as 21:05 for 9:05 pm.
 */
package util

/** A Joda-Time pattern for TimeFormatter. */
enum class TimeFormat(val pattern: String) {
    hhmm("HH:mm")
}
