/*
 * A Sensor whose data is the health reading stream, together with the Google Fit permission
 * handling. The activity forwards its results through onActivityResult, and the permission state
 * is a BehaviorSubject that hands its latest value to each new subscriber.
 */
package app.fit

import android.content.Intent
import com.midadex.wear_shared.data.SensorData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import sensors.Sensor

/**
 * Health readings from Google Fit (FitSensorSource): the permission flow and its state, and the
 * readings while started. healthPermissionState is the name callers use for the state.
 */
interface PacificService : Sensor, Disposable {
    fun getSensorDataStream(): Observable<SensorData>
    fun getPermissionState(): BehaviorSubject<Boolean>
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun requestPermission()

    /**
     * Satisfies Sensor by returning the same stream as getSensorDataStream.
     */
    override fun observeData() = getSensorDataStream()
    fun healthPermissionState() = getPermissionState()
}
