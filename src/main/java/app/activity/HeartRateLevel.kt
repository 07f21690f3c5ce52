/*
 * Translates a nullable HeartRateCondition into a HeartRateLevel. Both null and UNDEFINED give
 * null rather than the none entry, so this method never returns none.
 */
package app.activity

import com.midadex.core.HeartRateCondition

enum class HeartRateLevel {
    low,
    average,
    high,
    none,
    ;

    companion object {
        fun fromHeartRateCondition(condition: HeartRateCondition?): HeartRateLevel? {
            return when(condition) {
                null -> null
                HeartRateCondition.LOW -> HeartRateLevel.low
                HeartRateCondition.AVERAGE -> HeartRateLevel.average
                HeartRateCondition.HIGH -> HeartRateLevel.high
                HeartRateCondition.UNDEFINED -> null
            }
        }
    }
}
