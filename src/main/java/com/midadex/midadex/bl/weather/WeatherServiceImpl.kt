/*
 * Keeps the latest WeatherState for the user's location. On construction it subscribes to location
 * updates, rounds each coordinate and skips repeated positions. For each new position it requests
 * profile and weather data from the v4 API. Any weather returned is pushed into a BehaviorSubject
 * that getWeatherState exposes. dispose only ends the location subscription; the subject is never
 * completed.
 */
package com.midadex.midadex.bl.weather

import app.network2.ParamsV4SetFactory
import app.network2.ResponseField
import app.network2.requestV4
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import app.profile.UserProfileService
import app.sensing.LocationSensor
import app.util.roundTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.swagger.client.api.DefaultApi
import java.util.EnumSet
import io.reactivex.rxjava3.core.Observable
import rx.ext.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

class WeatherServiceImpl(
    private val userProfileService: UserProfileService,
    private val apiClient: DefaultApi,
    locationService: LocationSensor,
    private val workerExecutor: WorkerExecutor,
    private val mainExecutor: MainExecutor,
) : WeatherService {

    /**
     * Starts with an all-null state, so new subscribers get a value at once even before any
     * request succeeds.
     */
    private val weatherStateSubject = BehaviorSubject.createDefault(WeatherState(null, null, null, null))
    @Volatile
    private var disposed = false
    private val bag = CompositeDisposable()

    override fun getWeatherState(): Observable<WeatherState> = weatherStateSubject
    override fun isDisposed(): Boolean = disposed

    init {
        // Rounding to three decimals means nearby fixes such as 52.52437 and 52.52412 both become
        // 52.524, so distinctUntilChanged suppresses the second request.
        locationService.locationUpdates
            .map { Pair(it.latitude.roundTo(3), it.longitude.roundTo(3)) }
            .distinctUntilChanged()
            .flatMap { (lat, lon) -> updateLocation(lat, lon).onErrorResumeNext { Observable.empty<WeatherState>() } }
            .subscribe({}, {})
            .addTo(bag)
    }

    override fun dispose() {
        disposed = true
        bag.dispose()
    }

    /**
     * Requests run on the worker scheduler, while results, and therefore subject emissions, are
     * delivered on the main scheduler.
     */
    private fun <T : Any> Observable<T>.handleExecutors(): Observable<T> = this
        .subscribeOn(workerExecutor.scheduler)
        .observeOn(mainExecutor.scheduler)

    private fun updateLocation(lat: Double, lon: Double): Observable<WeatherState> =
        apiClient.requestV4(
            responseFields = EnumSet.of(ResponseField.profile, ResponseField.weather),
            paramsV4Set = ParamsV4SetFactory.createSetParams(
                lastLatLon = "$lat,$lon"
            ),
            userProfileService = userProfileService,
            retry = false
        )
            .handleExecutors()
            .flatMap { response -> response.weather?.weatherState()?.let { Observable.just(it) } ?: Observable.empty() }
            .doOnNext { weatherStateSubject.onNext(it) }
}
