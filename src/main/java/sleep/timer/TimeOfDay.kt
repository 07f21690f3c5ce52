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
    }

    fun toSeconds() = hours * 60L * 60L + minutes * 60L
}
