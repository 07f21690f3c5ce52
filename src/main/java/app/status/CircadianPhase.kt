/*
 * Describes one ultradian phase by its name resource ids, trend direction and time window.
 */
package app.status

import com.midadex.model.UltradaValues
import com.midadex.model.UltradianPhase
import org.joda.time.DateTime

data class CircadianPhase(
    val fullNameResId: Int?,
    val shortNameResId: Int?,
    val direction: Direction?,
    val startDate: DateTime,
    val endDate: DateTime,
    val phase: UltradianPhase
) {
    /**
     * The window is anchored on relativeDate: 600 s elapsed and 300 s left at 10:00 give 09:50 to
     * 10:05.
     */
    constructor(values: UltradaValues, relativeDate: DateTime = DateTime.now()) : this(
        values.todPhase.toTodResId(),
        values.phase.toPhaseResId(),
        values.ultradaCondition.toDirection(),
        relativeDate.minusSeconds(values.phaseTimeFromStartSec),
        relativeDate.plusSeconds(values.phaseTimeToEndSec),
        values.phase
    )
}
