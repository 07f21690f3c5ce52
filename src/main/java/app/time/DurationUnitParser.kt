package app.time

import kotlin.time.DurationUnit

/**
 * Both parsers are case-sensitive, never return null, and throw IllegalArgumentException for
 * anything unmatched, e.g. "MS" or "H".
 */
object DurationUnitParser {
    /**
     * Parses ISO standard units to [DurationUnit]
     * @param isTime should take in to consideration if this unit is a time unit suffix
     * @param iso ISO unit duration char
     * @return [DurationUnit]
     */
    fun parseIsoUnit(iso: Char, isTime: Boolean): DurationUnit {
        // Outside the time part only days are accepted, so 'M' here is rejected rather than read
        // as months.
        return if (!isTime) {
            when (iso) {
                'D' -> DurationUnit.DAYS
                else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $iso")
            }
        } else {
            // 'M' means minutes only in this branch.
            when (iso) {
                'H' -> DurationUnit.HOURS
                'M' -> DurationUnit.MINUTES
                'S' -> DurationUnit.SECONDS
                else -> throw IllegalArgumentException("Invalid duration ISO time unit: $iso")
            }
        }
    }

    /**
     * Parses unit short name to [DurationUnit]
     * @param shortName - the short name of [DurationUnit]
     * @return [DurationUnit]
     */
    fun parseShortName(shortName: String): DurationUnit = when (shortName) {
        "ns" -> DurationUnit.NANOSECONDS
        "us" -> DurationUnit.MICROSECONDS
        "ms" -> DurationUnit.MILLISECONDS
        "s" -> DurationUnit.SECONDS
        "m" -> DurationUnit.MINUTES
        "h" -> DurationUnit.HOURS
        "d" -> DurationUnit.DAYS
        else -> throw IllegalArgumentException("Unknown duration unit short name: $shortName")
    }
}
