/*
 * Wraps a resting-heart-rate item's rate in an Optional; the cast throws ClassCastException for
 * other kinds, so RestingHeartRateFilter must run first.
 */
package app.activity

import com.midadex.wear_shared.data.SensorData
import util.Optional
import util.of

class RestingHeartRateMapper : (SensorData) -> Optional<Float> {
    override operator fun invoke(it: SensorData) : Optional<Float> = of((it as SensorData.RestingHeartRateData).rate)

    companion object {
        val instance = RestingHeartRateMapper()
    }
}
