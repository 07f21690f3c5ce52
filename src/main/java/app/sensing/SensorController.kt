/*
 * Starts the location, health and device sensors when playback begins and stops them when it ends,
 * forwarding every item from each sensor's dataStream into dataProcessor.sensorDataInput. Two
 * disposable groups keep the long-lived playback subscription apart from the per-run sensor
 * subscriptions, so stopping clears only the latter while dispose clears both.
 */
package app.sensing

import android.content.Context
import app.activity.HealthDataProcessor
import app.fit.PacificService
import app.playback.PlaybackViewModel
import sensors.Sensor

class SensorController(private val context: Context,
                       private val locationService: LocationSensor,
                       private val healthService: PacificService,
                       private val playbackService: PlaybackViewModel,
                       private val dataProcessor: HealthDataProcessor) : ActivityService {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val sensorDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private val deviceSensor = ActivitySensor(context)
    private var sensors = listOf<Sensor>()
    private var started = false
    @Volatile
    private var disposed = false

    init {
        disposables.add(playbackService.playingUpdates.subscribe {
            if (it) {
                startSensors()
            } else {
                stopSensors()
            }
        })
    }

    private fun startSensors() {
        // Guards against repeated playing=true emissions adding duplicate subscriptions.
        if (started) {
            return
        }
        started = true
        sensorDisposables.clear()
        // Without Play services no sensor starts, yet started stays true until stopSensors runs.
        if (context.isPlayServicesAvailable()) {
            sensors = listOf(locationService, healthService, deviceSensor)
            sensors.forEach {
                sensorDisposables.add(it.dataStream.subscribe { data ->
                    dataProcessor.sensorDataInput.onNext(data)
                })
                it.start()
            }
        }
    }

    private fun stopSensors() {
        // Subscriptions are dropped before the sensors stop, so nothing emitted during stop
        // reaches the processor.
        sensorDisposables.clear()
        sensors.forEach { it.stop() }
        started = false
    }

    override fun restart() {
        stopSensors()
        startSensors()
    }

    override fun dispose() {
        disposed = true
        disposables.clear()
        stopSensors()
    }

    override fun isDisposed(): Boolean = disposed
}
