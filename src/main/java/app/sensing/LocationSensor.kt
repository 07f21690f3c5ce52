/*
 * Tracks the device location through the fused location provider and derives reverse-geocoded
 * place names from it. Locations from the update callback and from the last-known lookup all enter
 * rawLocationSubject. That subject fans out to the SensorData stream, to locationUpdates and to a
 * throttled geocoding pipeline that fills locationInfoSubject on the main scheduler. Updates begin
 * from the constructor, where a timer polls for the coarse location permission and calls
 * requestLocationUpdates once it is granted. start and stop do nothing, while dispose stops
 * updates and tears down every internal subscription.
 */
package app.sensing

import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import app.resources.Durations
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.wear_shared.data.SensorData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import logging.Logger
import androidx.core.content.ContextCompat
import sensors.Sensor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import java.util.Locale
import java.util.concurrent.TimeUnit

class LocationSensor(
    private val context: Context,
    private val workerExecutor: WorkerExecutor,
    private val mainExecutor: MainExecutor
) : Sensor, Disposable {
    /**
     * Volatile so that isDisposed() called on another thread sees the value written by dispose.
     */
    @Volatile
    private var isDisposed = false
    private val disposables = CompositeDisposable()

    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * One minute between requested updates.
     */
    private val updateIntervalMillis = 60_000L

    /**
     * A BehaviorSubject replays the latest location to each new subscriber of locationUpdates.
     */
    private val rawLocationSubject = BehaviorSubject.create<Location>()
    /**
     * Seeded with an all-null LocationInfo so that locationInfo subscribers get a value before any
     * lookup succeeds.
     */
    private val locationInfoSubject = BehaviorSubject.createDefault(
        LocationInfo(
            country = null,
            city = null,
            region = null,
        )
    )
    private val sensorDataSubject = PublishSubject.create<SensorData>()

    private val locationCallback =
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { rawLocationSubject.onNext(it) }
            }
        }

    /**
     * Each get builds a new chain, and back-to-back identical locations are dropped.
     */
    val locationUpdates: Observable<Location>
        get() = rawLocationSubject.distinctUntilChanged().hide()

    val locationInfo: Observable<LocationInfo>
        get() = locationInfoSubject.distinctUntilChanged().hide()

    /**
     * These subscriptions live until dispose. The permission poll ticks at 1 s and then every 30
     * s, so a permission granted at 45 s starts updates at the 61 s tick.
     */
    init {
        rawLocationSubject
            .subscribe { sensorDataSubject.onNext(SensorData.LocationData(it)) }
            .addTo(disposables)

        // skip(1) leaves the first location out of geocoding. throttleFirst then passes one
        // location and drops the rest for the threshold: with a threshold of 10 minutes, locations
        // at 0, 4 and 11 minutes pass at 0 and 11 only. An error reaching subscribe is logged, and
        // because an Rx stream ends on error, no further lookups follow.
        rawLocationSubject
            .skip(1)
            .distinctUntilChanged()
            .observeOn(workerExecutor.scheduler)
            .throttleFirst(Durations.LOCATION_INFO_UPDATE_THRESHOLD_IN_MINUTES.toLong(), TimeUnit.MINUTES)
            .flatMap { location ->
                GeocoderHelper.lookupLocationInfo(Geocoder(context, Locale.ENGLISH), location)
            }
            .subscribeOn(workerExecutor.scheduler)
            .observeOn(mainExecutor.scheduler)
            .subscribe(
                { locationInfoSubject.onNext(it) },
                { Logger.error(it) }
            )
            .addTo(disposables)

        // Polls the coarse location permission until it is granted, then starts updates once.
        Observable
            .interval(1, 30, TimeUnit.SECONDS, mainExecutor.scheduler)
            .map { ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) }
            .filter { it == PackageManager.PERMISSION_GRANTED }
            .take(1)
            .subscribe { requestLocationUpdates() }
            .addTo(disposables)
    }

    /**
     * Removing the callback first makes a repeated call replace the earlier request instead of
     * adding one. A null Looper delivers callbacks on the calling thread's Looper.
     * requestLastLocation then seeds the subject without waiting for the first interval.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        if (!PlayServicesUtil.isPlayServicesAvailable(context)) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.removeLocationUpdates(locationCallback)
            // Balanced power accuracy at updateIntervalMillis.
            val request = LocationRequest().apply {
                setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                setInterval(updateIntervalMillis)
            }
            locationClient.requestLocationUpdates(
                request,
                locationCallback,
                null,
            )
            requestLastLocation()
        }
    }

    fun removeLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        if (!PlayServicesUtil.isPlayServicesAvailable(context)) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.lastLocation
                .addOnSuccessListener { location ->
                    location?.let { rawLocationSubject.onNext(it) }
                }
        }
    }

    /**
     * Updates are driven by the constructor's permission poll and by dispose, not by start and
     * stop.
     */
    override fun start() = Unit

    override fun stop() = Unit

    override fun observeData(): Observable<SensorData> = sensorDataSubject.hide()

    /**
     * clear disposes every pipeline but leaves the container usable; the subjects themselves are
     * never completed.
     */
    override fun dispose() {
        removeLocationUpdates()
        disposables.clear()
        isDisposed = true
    }

    override fun isDisposed(): Boolean = isDisposed
}
