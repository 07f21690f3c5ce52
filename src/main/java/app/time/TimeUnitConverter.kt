package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Utility to move between [DurationUnit]s
 */
object TimeUnitConverter {

    /**
     * Converts [value] from time units represented by [sourceUnit] into units represented by
     * [targetUnit] and return value in `Double` number.
     */
    fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double =
        if (targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit()) > 0) {
            // A target unit no coarser than the source gives a whole factor, e.g. 2.5 HOURS to
            // MINUTES is 2.5 * 60 = 150.0.
            value * targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
        } else {
            // A coarser target gives 0 for one source unit, so divide by the reverse factor
            // instead, e.g. 90 SECONDS to MINUTES is 90 / 60 = 1.5.
            value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
        }

    /**
     * Converts the given time duration in the given [sourceUnit] to [targetUnit].
     */
    fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    /**
     * Converts the given time duration in the given [sourceUnit] to [targetUnit].
     */
    fun convertLongValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
