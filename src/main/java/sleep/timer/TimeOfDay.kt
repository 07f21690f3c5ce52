package sleep.timer

class TimeOfDay(val hours: Int, val minutes: Int) {
    companion object Factory {
        fun fromSeconds(seconds: Long): TimeOfDay {
            val minutes = (seconds / 60 % 60)
            // Hours never wrap at 24, so 90000 seconds gives 25:00.
            val hours = (seconds / 60 / 60)

            return TimeOfDay(hours.toInt(), minutes.toInt())
        }

        fun oneMinute() = TimeOfDay(0, 1)

        /** The time the timer and alarm pickers start from when nothing is stored: 30 minutes. */
        fun defaultTime() = TimeOfDay(0, 30)
    }

    fun toSeconds() = hours * 60L * 60L + minutes * 60L

    /** The time as a period in seconds (TimerPresenter: whether a timer has time left). */
    val periodLeftSec: Long get() = toSeconds()
}

/** A duration in seconds as hours and minutes (the timer and alarm pickers' initial duration). */
fun Long.toTimeOfDay() = TimeOfDay.fromSeconds(this)
