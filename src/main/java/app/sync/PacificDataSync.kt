/*
 * Pushes weather, health and motion readings into a Pacific instance once the Pacific service
 * first reports itself active. Construction subscribes to the activation stream, and the first
 * true value triggers syncPacific. That call clears any earlier feeds, subscribes to every source
 * stream and forwards each value to the matching Pacific setter. Activation and feed subscriptions
 * live in separate composite disposables. dispose tears both down and sets a volatile flag that
 * isDisposed exposes.
 */
package app.sync

import io.reactivex.rxjava3.core.Observable
import app.activity.HealthDataHolder
import app.activity.MotionDataHolder
import com.midadex.core.Pacific
import com.midadex.core.WeatherType
import com.midadex.midadex.bl.weather.WeatherService

class PacificDataSync(
    private val pacificService: PacificService,
    private val pacific: Pacific,
    private val weatherService: WeatherService,
    private val healthDataHolder: HealthDataHolder,
    private val motionDataHolder: MotionDataHolder
) : ManagedResource {
    /**
     * Volatile, so isDisposed sees the latest value even when dispose ran on another thread.
     */
    @Volatile
    private var disposed: Boolean = false
        private set

    override fun isDisposed() = disposed

    private val subscriptions = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val weatherSubscriptions = io.reactivex.rxjava3.disposables.CompositeDisposable()

    init {
        // Start syncing the first time the service reports it is active
        subscriptions.add(
            pacificService.observeActivated()
                .filter { isActivated -> isActivated }
                .take(1L)
                .subscribe { syncPacific() }
        )
    }

    /**
     * Clearing first disposes the feeds from any earlier call, so repeated calls never leave two
     * subscriptions driving the same setter.
     */
    private fun syncPacific() {
        weatherSubscriptions.clear()

        // Missing weather fields fall back: a null condition becomes WeatherType.UNKNOWN, and a
        // null cloud cover, sunrise or sunset becomes -1.0, sent as -1.0f.
        val weatherDisposable = weatherService.getWeatherState()
            .subscribe { weatherState ->
                val weatherType = weatherState.condition?.associatedPacificWeather ?: WeatherType.UNKNOWN
                pacific.setWeather(weatherType)

                val cloudCover = (weatherState.cloudCover ?: defaultCloudCover).toFloat()
                pacific.setCloudCover(cloudCover)

                val sunriseEpochTime = (weatherState.sunriseAt ?: defaultSunriseTime).toFloat()
                pacific.setSunriseEpochTime(sunriseEpochTime)

                val sunsetEpochTime = (weatherState.sunsetAt ?: defaultSunsetTime).toFloat()
                pacific.setSunsetEpochTime(sunsetEpochTime)
            }

        // Empty optionals are skipped
        val heartRateDisposable = healthDataHolder
            .heartRate()
            .flatMap { optional ->
                val heartRate = optional.value
                if (heartRate == null) Observable.empty<Int>() else Observable.just(heartRate)
            }
            .subscribe { heartRate ->
                pacific.setHeartRate(heartRate)
            }

        val heartRateRestingDisposable = healthDataHolder
            .heartRateResting()
            .flatMap { optional ->
                val heartRateResting = optional.value
                if (heartRateResting == null) Observable.empty<Int>() else Observable.just(heartRateResting)
            }
            .subscribe { heartRateResting ->
                pacific.setHeartRateResting(heartRateResting)
            }

        val wakeUpTimeDisposable = healthDataHolder
            .wakeUpTime()
            .flatMap { optional ->
                val wakeUpTime = optional.value
                if (wakeUpTime == null) Observable.empty<Float>() else Observable.just(wakeUpTime)
            }
            .subscribe { wakeUpTime ->
                pacific.setWakeUpTime(wakeUpTime)
            }

        // Bed time is passed straight through without optional unwrapping, unlike the three health
        // streams above.
        val bedTimeDisposable = healthDataHolder
            .bedTime()
            .subscribe { bedTime ->
                pacific.setBedTime(bedTime)
            }

        val motionKindDisposable = motionDataHolder
            .motionKind()
            .subscribe { newState ->
                pacific.setMotionKind(newState.getPacificValue())
            }

        val stepCountDisposable = motionDataHolder
            .numberOfSteps()
            .subscribe { stepCount ->
                pacific.setMotionNumberOfSteps(stepCount)
            }

        val cadenceDisposable = motionDataHolder
            .cadencePerSec()
            .subscribe { cadence ->
                pacific.setMotionCadencePerSec(cadence)
            }

        // All eight feeds go into weatherSubscriptions, so the next syncPacific call or dispose
        // cancels them together.
        weatherSubscriptions.addAll(
            weatherDisposable,
            heartRateDisposable,
            heartRateRestingDisposable,
            wakeUpTimeDisposable,
            bedTimeDisposable,
            motionKindDisposable,
            stepCountDisposable,
            cadenceDisposable
        )
    }

    /**
     * Feeds are disposed before the activation subscription, and a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    override fun dispose() {
        disposed = true
        weatherSubscriptions.dispose()
        subscriptions.dispose()
    }

    /**
     * Fallbacks for a weather state without cloud cover, sunrise or sunset; these Doubles become
     * -1.0f after toFloat.
     */
    companion object {
        val defaultCloudCover = -1.0

        val defaultSunriseTime = -1.0

        val defaultSunsetTime = -1.0
    }
}
