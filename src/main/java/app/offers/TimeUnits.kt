/*
 * Maps each unit to its Joda duration field. defaultUnits gives all five from year to minute, so
 * OfferFormatter's fallback unit is minute.
 */
package app.offers

import org.joda.time.DurationFieldType

/** The units OfferFormatter may name. */
enum class TimeUnits(val field: DurationFieldType) {
    year(DurationFieldType.years()),
    month(DurationFieldType.months()),
    day(DurationFieldType.days()),
    hour(DurationFieldType.hours()),
    minute(DurationFieldType.minutes());

    companion object {
        fun defaultUnits(): List<TimeUnits> = values().toList()
    }
}
