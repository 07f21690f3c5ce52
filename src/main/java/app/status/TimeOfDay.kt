/*
 * Maps the current hour of day to one of four TimeOfTheDay buckets.
 */
package app.status

import com.midadex.midadex.models.TimeOfTheDay
import java.util.Calendar
import java.util.Date

/**
 * Determine a time of the day
 */
fun Date.timeOfDayFor(): TimeOfTheDay {
    val hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    // Ranges exclude their upper end: 11:59 is morning, 12:00 is afternoon, and 22:00 through
    // 05:59 is night.
    return when (hours) {
        in (6 until 12) -> TimeOfTheDay.morning
        in (12 until 17) -> TimeOfTheDay.afternoon
        in (17 until 22) -> TimeOfTheDay.evening
        else -> TimeOfTheDay.night
    }
}
