/*
 * Converts a date into its fraction of the local day, then asks PacificUtil for that moment's
 * ultradian values and wraps them in a State whose CircadianPhase is anchored on the same date.
 */
package app.status

import com.midadex.core.PacificUtil
import org.joda.time.DateTime

object CircadianCalculator {

    data class State(
        val date: DateTime,
        val relativeTimeOfDay: Float,
        val phase: CircadianPhase
    )

    fun complement(value: Float) = 1 - PacificUtil.getPrettyUltrada(value, -1f)

    /** The graph's value at a fraction of the day (GraphPathView): the curve upside down, high values near 0. */
    fun valueAt(dayFraction: Float) = complement(dayFraction)

    fun fractionOfDay(date: DateTime): Float {
        val startOfDay = date.withTimeAtStartOfDay()
        val endOfDay = startOfDay.plusDays(1).minusSeconds(1)
        /**
         * The end of the day is one second before the next midnight, so a 24-hour day divides by
         * 86,399,000 ms: noon gives about 0.50001 and 23:59:59 gives exactly 1.
         */
        return 1f / (endOfDay.millis - startOfDay.millis) * (date.millis - startOfDay.millis)
    }

    fun stateAt(date: DateTime, customPhaseID: Float?): State {
        val relativeTime = fractionOfDay(date)
        // A missing custom phase id becomes -1, the same value complement passes.
        val values = PacificUtil.getUltradaValues(relativeTime, customPhaseID ?: -1F)
        return State(
            date = date,
            relativeTimeOfDay = relativeTime,
            phase = CircadianPhase(values, date)
        )
    }
}
