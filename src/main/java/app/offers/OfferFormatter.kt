/*
 * Puts periods into words with the first locale of the current configuration, read again on each
 * call.
 */
package app.offers

import android.content.Context
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormat
import java.util.Locale

/** Puts subscription periods and remaining times into words in the user's language. */
class OfferFormatter(private val context: Context) {

    private val locale: Locale get() = context.resources.configuration.locales[0]

    /** An ISO 8601 period code in words: "P1M" gives "1 month". */
    fun format(periodCode: String): String = PeriodFormat.wordBased(locale).print(Period.parse(periodCode))

    /**
     * The time from fromMs to toMs in the given units, naming at most maxUnits of them, largest
     * first: "2 days and 3 hours".
     */
    fun formatDuration(fromMs: Long, toMs: Long, units: List<TimeUnits>, maxUnits: Int): String {
        val period = Period(fromMs, toMs, PeriodType.forFields(units.map { it.field }.toTypedArray()))
        var shown = Period()
        // fieldTypes run largest first and zero fields are skipped, so maxUnits 2 over 1 day, 0
        // hours and 5 minutes gives one day and five minutes.
        period.fieldTypes.filter { period.get(it) != 0 }.take(maxUnits).forEach {
            shown = shown.withField(it, period.get(it))
        }
        // When every field is zero, as for equal times, the last listed unit is set to zero so the
        // text is never empty, such as '0 minutes' with defaultUnits.
        if (shown == Period()) shown = shown.withField(units.last().field, 0)
        return PeriodFormat.wordBased(locale).print(shown)
    }

    /**
     * Allows as many units as are listed, so no nonzero field is dropped.
     */
    fun formatInterval(now: Long, future: Long, units: List<TimeUnits>): String =
        formatDuration(now, future, units, units.size)
}
