package app.util

import kotlin.math.pow

/** Rounds half up to the given number of decimal places, e.g. 0.33333 to 3 gives 0.333. */
fun Double.roundTo(places: Int): Double {
    // For example 2.345 to 1 place: factor 10, 23.45 rounds to 23, result 2.3.
    val factor = 10.0.pow(places)
    return Math.round(this * factor) / factor
}

object NumberUtils {
    fun round(value: Double, places: Int): Double = value.roundTo(places)
}
