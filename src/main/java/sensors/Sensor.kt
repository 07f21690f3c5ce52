/*
 * dataStream is a default property that calls observeData on every read, so implementations need
 * only observeData.
 */
package sensors

import com.midadex.wear_shared.data.SensorData
import io.reactivex.rxjava3.core.Observable

/** A source of sensor readings that runs between start and stop. */
interface Sensor {
    fun start()
    fun stop()
    fun observeData(): Observable<SensorData>

    val dataStream: Observable<SensorData> get() = observeData()
}
