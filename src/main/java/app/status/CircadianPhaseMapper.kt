/*
 * Extension functions translate the model enums into app values: a condition into a Direction, and
 * phase enums into StringKeys resource ids. They also turn a Direction into an angle and a
 * CircadianPhase into its localized full name. Every UNDEFINED case maps to null, so
 * CircadianPhase can hold null names or a null direction.
 */
package app.status

import android.content.Context
import app.resources.StringKeys
import com.midadex.model.TodUltradianPhase
import com.midadex.model.UltradaCondition
import com.midadex.model.UltradianPhase

/**
 * Angles grow in degrees from up to down: up 25, upRight 45, right 90, downRight 135, down 155.
 */
fun Direction.toAngle() = when (this) {
    Direction.up -> 25f
    Direction.upRight -> 45f
    Direction.right -> 90f
    Direction.downRight -> 135f
    Direction.down -> 155f
}

/**
 * Fast trends map to the vertical directions and slow trends to the diagonals, so toAngle puts
 * fast rises nearest the top.
 */
fun UltradaCondition.toDirection(): Direction? = when (this) {
    UltradaCondition.UPWARD_FAST -> Direction.up
    UltradaCondition.UPWARD_SLOW -> Direction.upRight
    UltradaCondition.FLAT -> Direction.right
    UltradaCondition.DOWNWARD_SLOW -> Direction.downRight
    UltradaCondition.DOWNWARD_FAST -> Direction.down
    UltradaCondition.UNDEFINED -> null
}

/**
 * Supplies fullNameResId, the combined time-of-day and phase name that toLocalizedName shows.
 */
fun TodUltradianPhase.toTodResId(): Int? = when (this) {
    TodUltradianPhase.MORNINGRISE -> StringKeys.morningRise
    TodUltradianPhase.MORNINGPEAK -> StringKeys.morningPeak
    TodUltradianPhase.MORNINGFADE -> StringKeys.morningFade
    TodUltradianPhase.MORNINGRECHARGE -> StringKeys.morningRecharge
    TodUltradianPhase.MIDDAYRISE -> StringKeys.middayRise
    TodUltradianPhase.MIDDAYPEAK -> StringKeys.middayPeak
    TodUltradianPhase.MIDDAYFADE -> StringKeys.middayFade
    TodUltradianPhase.MIDDAYRECHARGE -> StringKeys.middayRecharge
    TodUltradianPhase.AFTERNOONRISE -> StringKeys.afternoonRise
    TodUltradianPhase.AFTERNOONPEAK -> StringKeys.afternoonPeak
    TodUltradianPhase.AFTERNOONFADE -> StringKeys.afternoonFade
    TodUltradianPhase.AFTERNOONRECHARGE -> StringKeys.afternoonRecharge
    TodUltradianPhase.EVENINGRISE -> StringKeys.eveningRise
    TodUltradianPhase.EVENINGPEAK -> StringKeys.eveningPeak
    TodUltradianPhase.EVENINGFADE -> StringKeys.eveningFade
    TodUltradianPhase.EVENINGRECHARGE -> StringKeys.eveningRecharge
    TodUltradianPhase.NIGHTRISE -> StringKeys.nightRise
    TodUltradianPhase.NIGHTPEAK -> StringKeys.nightPeak
    TodUltradianPhase.NIGHTFADE -> StringKeys.nightFade
    TodUltradianPhase.NIGHTRECHARGE -> StringKeys.nightRecharge
    TodUltradianPhase.UNDEFINED -> null
}

/**
 * Supplies shortNameResId, the phase name without its time of day.
 */
fun UltradianPhase.toPhaseResId(): Int? = when (this) {
    UltradianPhase.RISE -> StringKeys.phaseRise
    UltradianPhase.PEAK -> StringKeys.phasePeak
    UltradianPhase.FADE -> StringKeys.phaseFade
    UltradianPhase.RECHARGE -> StringKeys.phaseRecharge
    UltradianPhase.UNDEFINED -> null
}

/**
 * A null full-name id returns null without calling the context.
 */
fun CircadianPhase.toLocalizedName(context: Context): String? =
    fullNameResId?.let { context.getString(it) }
