/*
 * Exposes Google Fit heart-rate and step readings as one Rx stream, gated by a Fit read permission
 * held in a BehaviorSubject. The permission value is computed at construction from the signed-in
 * account. It is refreshed when the consent flow started by requestPermission returns through
 * onActivityResult with the matching request code. start subscribes only once that value is true,
 * feeding both the live sensor stream and the resting-heart-rate history stream into one
 * PublishSubject, whose hidden view is what callers observe. stop and dispose tear those
 * subscriptions down so start can run again.
 */
package app.fit

import app.google.GoogleAvailabilityService
import app.maintenance.ActivityProvider
import app.sensing.PlayServicesUtil
import com.midadex.wear_shared.data.SensorData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import rx.ext.addTo
import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * [PacificService] backed by Google Fit.
 *
 * `requestPermission` launches the Google Fit permission flow (it needs an
 * Activity, taken from [activityProvider]), and `start` subscribes to the
 * live sensor data stream and to the history data stream.
 */
class FitSensorSource(
    private val context: Context,
    private val activityProvider: ActivityProvider,
    private val googleAvailabilityService: GoogleAvailabilityService,
) : PacificService {

    // Set while the sensor subscriptions are active; toggled from start/stop.
    private var subscribed: Boolean = false

    /**
     * Volatile so a call to isDisposed from another thread sees the write made in dispose.
     */
    @Volatile
    private var disposed: Boolean = false

    /**
     * Both upstream streams push into this subject; a PublishSubject replays nothing, so a
     * subscriber sees only readings emitted after it subscribes.
     */
    private val dataSubject: PublishSubject<SensorData> = PublishSubject.create()
    private val sensorDisposables = CompositeDisposable()
    private val permissionDisposables = CompositeDisposable()

    // Starts as false, is set from the granted Fit permissions on creation and
    // is updated by onActivityResult after the consent flow.
    private val permissionState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * hide() stops callers from casting the stream back to the subject and pushing their own
     * values.
     */
    private val sensorDataStream: Observable<SensorData> = dataSubject.hide()

    init {
        // Seeds the permission with the currently granted state, so start can run without a new
        // consent flow when read access already exists.
        permissionState.onNext(hasGoogleAccount())
    }

    override fun getSensorDataStream(): Observable<SensorData> = sensorDataStream

    override fun getPermissionState(): BehaviorSubject<Boolean> = permissionState

    override fun isDisposed(): Boolean = disposed

    override fun dispose() {
        disposed = true
        permissionDisposables.clear()
        sensorDisposables.clear()
        subscribed = false
    }

    /**
     * Heart rate is always included; the two step types are added only when
     * googleAvailabilityService reports available, so an unavailable service yields a one-element
     * list. The same list drives both the requested options and the live subscriptions.
     */
    private fun getDataTypes(): List<DataType> {
        return listOfNotNull(
            DataType.TYPE_HEART_RATE_BPM,
            if (googleAvailabilityService.isAvailable()) DataType.TYPE_STEP_COUNT_DELTA else null,
            if (googleAvailabilityService.isAvailable()) DataType.TYPE_STEP_COUNT_CADENCE else null,
        )
    }

    private fun buildFitOptions(): FitnessOptions = FitnessOptions
        .builder()
        .apply {
            getDataTypes().forEach { addDataType(it, FitnessOptions.ACCESS_READ) }
        }
        .build()

    private fun hasGoogleAccount(): Boolean {
        if (!PlayServicesUtil.isPlayServicesAvailable(context)) {
            return false
        }
        // The account lookup and the permission check both use an option set built from the same
        // getDataTypes list.
        val account = GoogleSignIn.getAccountForExtension(context, buildFitOptions())
        return GoogleSignIn.hasPermissions(account, buildFitOptions())
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FIT) {
            // Any other result code, including a cancelled flow, sets the permission to false.
            permissionState.onNext(resultCode == Activity.RESULT_OK)
        }
    }

    override fun requestPermission() {
        if (!PlayServicesUtil.isPlayServicesAvailable(context)) {
            return
        }

        // Returns quietly without Play Services or a current Activity; the outcome arrives later
        // through onActivityResult, not from this call.
        @Suppress("DEPRECATION")
        GoogleSignIn.requestPermissions(
            activityProvider.currentActivity
                ?: return,
            REQUEST_CODE_FIT,
            null,
            buildFitOptions(),
        )

    }

    override fun start() {
        // Without a granted permission nothing happens, so callers must call start again once
        // permissionState emits true.
        if (permissionState.value != true) {
            return
        }

        val fitAccount = GoogleSignIn.getAccountForExtension(context, buildFitOptions())
        val freemiumService = Fitness.getSensorsClient(context, fitAccount)
            ?: return
        val homeComponent = Fitness.getHistoryClient(context, fitAccount)
            ?: return

        // Repeated calls while subscribed are ignored so readings are not pushed into dataSubject
        // twice.
        if (subscribed) {
            return
        }
        subscribed = true
        // Drops any leftover subscriptions before the new pair is added.
        sensorDisposables.clear()

        FitnessObservables
            .observeLiveSensorData(
                fitnessService = freemiumService,
                dataTypes = getDataTypes(),
                context = context,
            )
            .subscribe(
                { data ->
                    dataSubject.onNext(data)
                },
                StreamErrorLogger,
            )
            .addTo(sensorDisposables)

        // Resting heart rate from the history client goes into the same subject as the live
        // readings.
        FitnessObservables
            .observeRestingHeartRate(
                committedHourly = homeComponent,
            )
            .subscribe(
                { data ->
                    dataSubject.onNext(data)
                },
                HistoryErrorLogger,
            )
            .addTo(sensorDisposables)
    }

    override fun stop() {
        sensorDisposables.clear()
        // Resetting the flag lets a later start subscribe again.
        subscribed = false
    }

    private companion object {
        /**
         * Tells the Fit consent result apart from other results passed to onActivityResult.
         */
        const val REQUEST_CODE_FIT = 1001

        /**
         * An error ends the stream it came from and is only logged, never forwarded to
         * dataSubject.
         */
        val StreamErrorLogger = { e: Throwable -> Logger.error(e) }
        val HistoryErrorLogger = { e: Throwable -> Logger.error(e) }

    }
}
