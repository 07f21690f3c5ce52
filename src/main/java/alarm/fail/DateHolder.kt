package alarm.fail

import org.joda.time.LocalDateTime

/**
 * Carries the controller's date argument into alarmFailComponent as a single value.
 */
class DateHolder(val date: LocalDateTime)
