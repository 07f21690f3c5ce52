/*
 * Predicate accepting only resting-heart-rate items, applied before RestingHeartRateMapper's
 * unchecked cast.
 */
package app.activity

import com.midadex.wear_shared.data.SensorData

class RestingHeartRateFilter : (SensorData) -> Boolean {
    override operator fun invoke(it: SensorData) = it is SensorData.RestingHeartRateData

    companion object {
        val instance = RestingHeartRateFilter()
    }
}
