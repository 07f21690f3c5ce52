/*
 * Exposes one Subject of sensor readings that serves as both the input and the stream. The three
 * alias members return that same subject, so readings pushed through any name reach the processor.
 */
package app.activity

import com.midadex.wear_shared.data.SensorData
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject

/**
 * Takes sensor readings and routes them to the health and motion holders (PlayState).
 */
interface HealthDataProcessor : Disposable {
    val sensorData: Subject<SensorData>

    fun sensorData() = sensorData
    val sensorDataInput: Subject<SensorData> get() = sensorData
    fun sensorDataObserver() = sensorData
}
