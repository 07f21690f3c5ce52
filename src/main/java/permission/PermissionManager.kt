/*
 * Tracks and requests Android permissions for every PermissionType2 value. It publishes the full
 * state map through a BehaviorSubject and each newly granted type through a PublishSubject. The
 * init block wires the other streams: activity availability triggers a full refresh, and granted
 * location or activity types prod the sensors. Health state changes update the health entry, and
 * activity or permission results from ScreenInputs drive the multi-step Bluetooth flow. Requests
 * go through requestPermissionInternal, and status checks go through checkPermissionStatus,
 * checkBasicPermission and buildStatus. A denied result there carries whether a rationale should
 * show, which decides between asking again and opening settings.
 */
package permission

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings

import app.fit.PacificService
import app.maintenance.ActivityProvider
import app.prefs.ConstantStorage
import app.sensing.ActivityService
import app.sensing.LocationSensor
import app.ui.flow.ScreenInputs
import app.util.canScheduleExact

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Every subscription made in init and in withActivity goes into disposables, so dispose ends all
 * of them at once.
 */
class PermissionManager(
    private val activityProvider: ActivityProvider,
    private val context: Context,
    private val storage: ConstantStorage,
    private val appCallbacksService: ScreenInputs,
    private val locationService: LocationSensor,
    private val healthService: PacificService,
    private val activityService:  ActivityService
) : io.reactivex.rxjava3.disposables.Disposable {

    /**
     * Volatile so that isDisposed, called from any thread, sees the value written by dispose.
     */
    @Volatile
    private var disposed: Boolean = false
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Starts with an empty map so a new subscriber gets a value at once. Writers never mutate an
     * emitted map; they copy it or build a new one and emit the replacement.
     */
    private val permissionStates =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Map<PermissionType2, PermissionData>>(emptyMap())
    /**
     * Emits a type whenever storeState stores Granted for it or a refresh finds it Granted. It has
     * no replay, so subscribers only see grants that happen after they subscribe.
     */
    private val permissionChanges = io.reactivex.rxjava3.subjects.PublishSubject.create<PermissionType2>()
    /**
     * The !! makes construction throw if the system returns no AlarmManager.
     */
    private val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)!!

    fun permissionChangesFlow(): Observable<PermissionType2> = permissionChanges
    fun permissionStatesFlow(): Observable<Map<PermissionType2, PermissionData>> = permissionStates


    override fun dispose() {
        disposed = true
        // clear, unlike CompositeDisposable.dispose, disposes the current subscriptions but leaves
        // the composite usable. A later withActivity call therefore still subscribes and runs.
        disposables.clear()
    }

    override fun isDisposed(): Boolean = disposed

    init {
        // distinctUntilChanged plus filter means a refresh runs only when availability turns true,
        // not on repeated true values.
        val d = activityProvider.activityAvailability()
            .distinctUntilChanged()
            .filter { it }
            .subscribe {
                refreshAllPermissions()
            }
        val d2 = permissionChangesFlow()
            .filter { it == PermissionType2.location }
            .subscribe {
                // Runs on every location grant, including the re-emissions from each full refresh.
                locationService.requestLastLocation()
            }
        val d3 = permissionChangesFlow()
            .filter { it == PermissionType2.activity }
            .subscribe {
                activityService.refresh()
            }

        // Each emitted health state refreshes the activity service and replaces the health entry.
        // buildStatus also computes the rationale flag when the state is false.
        val d4 =  healthService.healthPermissionState().subscribe {
            activityService.refresh()
            storeState(PermissionType2.health, buildStatus(PermissionType2.health, it))
        }
        // switchMap holds each activity result until an activity is available, and a newer result
        // replaces a pending one. The inner stream stays subscribed, so each later return to
        // availability after a false delivers the same result again.
        val d5 = appCallbacksService.steps
            .switchMap { result ->
                activityProvider.activityAvailability()
                    .distinctUntilChanged()
                    .filter { it }
                    .map { result }
            }
            .subscribe { result ->
                // 5556: result of the Bluetooth enable dialog
                if (result.requestCode == 5556 && result.resultCode == Activity.RESULT_OK) {
                    // With Bluetooth now on, the repeated request skips the enable step and moves
                    // to the runtime permission check.
                    requestPermissionInternal(PermissionType2.bluetooth)
                }
                // Unlike the 5556 case, the result code is not checked here; only whether location
                // services are now on decides.
                val activity = activityProvider.currentActivity()
                // 5557: return from the location settings screen
                if (activity != null && result.requestCode == 5557 && isLocationServiceEnabled(
                        activity
                    )
                ) {
                    // Restarting the Bluetooth request now reaches the enable dialog, because
                    // location services are on.
                    requestPermissionInternal(PermissionType2.bluetooth)
                }
            }
        // Same hold-until-available pattern as the activity-result stream above, applied to
        // permission request results.
        val d6 = appCallbacksService.flow
            .switchMap { selection ->
                activityProvider.activityAvailability()
                    .distinctUntilChanged()
                    .filter { it }
                    .map { selection }
            }
            .subscribe { selection ->
                // 6111: runtime Bluetooth permission request
                if ( selection.count == 6111) {
                    // all on an empty values collection is true, so an empty result counts as
                    // granted.
                    val allGranted = selection.values.all { it == PackageManager.PERMISSION_GRANTED }
                    if (allGranted) {
                        storeState(PermissionType2.bluetooth, PermissionResult.Granted)
                    } else {
                        // The stored status is rechecked rather than derived from the result
                        // array, so the rationale flag comes from shouldShowRationale.
                        val status = checkPermissionStatus(PermissionType2.bluetooth)
                        storeState(PermissionType2.bluetooth, status)
                        // A denial with no rationale is treated as permanent, and the user is sent
                        // to the app details screen once an activity is available.
                        if (status is PermissionResult.Denied && !status.showRationale) {
                            withActivity { openAppSettings(PermissionType2.bluetooth) }
                        }
                    }
                }
            }

        // Adding all six subscriptions ties their lifetime to dispose.
        disposables.addAll(d, d2, d3, d4, d5, d6)
    }

    /**
     * Replaces one entry in the state map and republishes the whole map. Only a Granted result is
     * also sent on permissionChanges.
     */
    fun storeState(
        type: PermissionType2,
        result: PermissionResult
    ) {
        // With no current activity the update is dropped entirely, so neither subject emits.
        val activity = activityProvider.currentActivity() ?: return
        // value can only be null before the default is set, so the fallback to an empty map is a
        // guard.
        val current = permissionStates.value?.toMutableMap()
            ?: mutableMapOf()
        current[type] = PermissionData(type, result)
        permissionStates.onNext(current)
        if (result == PermissionResult.Granted) permissionChanges.onNext(type)
    }

    /**
     * Reports false whenever location services are off, even if the adapter itself is on. This
     * matches the request flow, which demands location before enabling Bluetooth.
     */
    fun isBluetoothEnabled(): Boolean {
        if (isLocationServiceEnabled(context)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            return bluetoothAdapter != null && bluetoothAdapter.isEnabled
        } else {
            return false
        }
    }

    /**
     * Returns true when the type has no mapped permissions or was never requested, so a first-time
     * denial reads as Denied(showRationale = true) rather than permanently denied. Once requested,
     * every mapped permission must report a rationale. With no current activity each check yields
     * false, making the answer false unless the list is empty.
     */
    fun shouldShowRationale(type: PermissionType2): Boolean {

        val permissions = PermissionMapper.getPermissions(type) ?: return true
        val requested = storage.isRequested(type)

        if (!requested) return true

        return permissions.all {
            activityProvider.currentActivity()?.shouldShowRequestPermissionRationale(it) == true
        }
    }

    /**
     * Runs the action once, on the main thread, at the first moment availability is true. Errors
     * are ignored, and the subscription is added to disposables so dispose cancels a pending
     * action.
     */
    fun withActivity(action: (Activity) -> Unit) {
        val subscription = activityProvider.activityAvailability()
            .filter { it }
            .firstElement()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // The activity is re-read at run time and the action is skipped if it has gone.
                activityProvider.currentActivity()?.let(action)
            }, {})
        subscription.addTo(disposables)
    }

    /**
     * Maps each type to its status source: runtime checks, the health stream, the exact-alarm
     * check or the notification toggle, depending on the API level.
     */
    fun checkPermissionStatus(permission: PermissionType2): PermissionResult {
        return when (permission) {
            PermissionType2.location -> {
                checkBasicPermission(permission)
            }

            PermissionType2.bodySensors -> {
                checkBasicPermission(permission)
            }

            PermissionType2.bluetooth -> {
                checkBasicPermission(permission)
            }

            PermissionType2.health -> {
                buildStatus(
                    permission,
                    healthService.healthPermissionState().value ?: false
                )
            }

            PermissionType2.alarm -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    buildStatus(
                        permission,
                        canScheduleExact(alarmManager)
                    )
                } else {
                    // Below Android 12 exact alarms need no grant, so the type is always Granted.
                    buildStatus(permission, true)
                }
            }

            PermissionType2.push -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkBasicPermission(permission)
                } else {
                    // Before Android 13 there is no runtime notification permission, so the
                    // app-level notification switch decides. A false result still goes through the
                    // rationale check.
                    val enabled =
                        NotificationManagerCompat.from(context).areNotificationsEnabled()
                    buildStatus(permission, enabled)
                }
            }

            PermissionType2.activity -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    checkBasicPermission(permission)
                } else {
                    // Activity recognition became a runtime permission in Android 10, so older
                    // versions report Granted without a check.
                    PermissionResult.Granted
                }
            }
        }
    }

     /**
      * The parameter shadows the class context, so callers decide which context is queried.
      */
     fun isLocationServiceEnabled(context: Context): Boolean {
        var locationMode: Int = 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            // Before Android 9 the secure LOCATION_MODE setting is read, and a missing value
            // counts as off.
            locationMode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * A type with no mapped permissions is reported as denied, while an empty mapped list counts
     * as granted because all is true on empty input.
     */
    fun checkBasicPermission(permission: PermissionType2): PermissionResult {
        val granted =
            PermissionMapper.getPermissions(permission)?.all { perm ->
                ContextCompat.checkSelfPermission(
                    context,
                    perm
                ) == PackageManager.PERMISSION_GRANTED
            } ?:
            false
        return buildStatus(permission, granted)
    }

    fun buildStatus(
        permission: PermissionType2,
        granted: Boolean
    ): PermissionResult {
        // Only the denied branch consults shouldShowRationale, which reads storage and the current
        // activity.
        return if (granted)
            PermissionResult.Granted
        else
            PermissionResult.Denied(
                shouldShowRationale(permission)
            )
    }

    /**
     * Opens the settings screen where the user can change the given type by hand. It does nothing
     * without a current activity, and alarm and health fall to the empty else branch.
     */
    fun openAppSettings(permission: PermissionType2) {
        val activity = activityProvider.currentActivity() ?: return


        when (permission) {
            PermissionType2.push -> {

                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    // Android 8 and later take the package through EXTRA_APP_PACKAGE, while older
                    // versions read the two plain string extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    } else {
                        putExtra("app_package", activity.packageName)
                        putExtra("app_uid", activity.applicationInfo.uid)
                    }
                }

                // A device without this settings screen makes startActivity throw
                // ActivityNotFoundException. It is caught and ignored, so the call just does
                // nothing.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }

            }

            PermissionType2.bodySensors -> {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            PermissionType2.bluetooth -> {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            PermissionType2.location -> {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            PermissionType2.activity -> {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            else -> {}
        }
    }

    /**
     * onFinished is called only on the alarm-already-granted path and in the Dexter listener. The
     * Bluetooth, alarm-settings and health paths return without calling it.
     * openSettingsWhenPermanentlyDenied is read only in the Dexter branch.
     */
    fun requestPermissionInternal(
        permission: PermissionType2,
        openSettingsWhenPermanentlyDenied: Boolean = false,
        onFinished: (Boolean) -> Unit = {}
    ) {

        val activity = activityProvider.currentActivity() ?: return
        when (permission) {
            PermissionType2.location,
            PermissionType2.bodySensors,
            PermissionType2.bluetooth,
            PermissionType2.alarm,
            PermissionType2.activity,
            PermissionType2.push -> {
                // Below Android 12 the enable dialog is always allowed. On 12 and later it is
                // offered only once BLUETOOTH_CONNECT is held; until then the flow goes straight
                // to the runtime request further down.
                var canRequestRuntimeBt = true

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { //31
                    val granted = ContextCompat.checkSelfPermission(
                        context, Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED
                    canRequestRuntimeBt = granted
                }

                // 1) Bluetooth zap
                if (permission == PermissionType2.bluetooth) {
                    val adapter = BluetoothAdapter.getDefaultAdapter()
                    // A device with no adapter skips the enable step and goes to the permission
                    // check.
                    if (adapter != null && !adapter.isEnabled && canRequestRuntimeBt) {
                        val activity = activityProvider.currentActivity() ?: return
                        if (isLocationServiceEnabled(activity)) {
                            // Both results come back through appCallbacksService.steps, where init
                            // restarts this request on success.
                            activityProvider.currentActivity()?.startActivityForResult(
                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                5556
                            )
                        } else {
                            activity.startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                5557
                            )
                        }
                        return  // Čaká sa na výsledok zapnutia BT
                    }
                }

                if (permission == PermissionType2.bluetooth) {
                    // The !! makes this throw if bluetooth has no mapped permissions.
                    val permissions = PermissionMapper.getPermissions(permission)!!
                    val allGranted = permissions.all { perm ->
                        ContextCompat.checkSelfPermission(
                            context,
                            perm
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                    if (!allGranted) {
                        // The type is marked as requested before the dialog opens, so later
                        // rationale checks trust the system answer. The outcome arrives through
                        // appCallbacksService.flow under request code 6111.
                        activityProvider.currentActivity()?.let { activity ->
                            storage.setRequested(permission, true)
                            ActivityCompat.requestPermissions(
                                activity,
                                permissions.toTypedArray(),
                                6111
                            )
                        }

                    } else {
                        // All permissions are already held, so Granted is stored directly and no
                        // dialog is shown.
                        storeState(permission, PermissionResult.Granted)
                    }
                    return
                }

                //2) Alarm
                if (permission == PermissionType2.alarm) {
                    val granted = canScheduleExact(
                        alarmManager
                    )


                    // The settings screen is opened without a result code, so nothing here waits
                    // for it; the new state is picked up by a later refresh.
                    if (!granted) {
                        val a = activityProvider.currentActivity()
                        a?.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                    } else {
                        onFinished(true)
                    }
                    return
                }
                //3) ostatné
                val permissions = PermissionMapper.getPermissions(permission)

                // With no mapped permissions nothing is requested and onFinished is never called.
                permissions?.let {
                    Dexter.withActivity(activity)
                        .withPermissions(permissions)
                        .withListener(object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                // Marked as requested only once the system has answered, so
                                // shouldShowRationale treats the first denial as requestable.
                                storage.setRequested(permission, true)

                                if (report.areAllPermissionsGranted()) {
                                    storeState(permission, PermissionResult.Granted)
                                    onFinished(true)
                                } else {
                                    // The status is rechecked to learn whether the denial is
                                    // permanent, which decides the settings fallback below.
                                    val status = checkPermissionStatus(permission)
                                    storeState(permission, status)

                                    if (openSettingsWhenPermanentlyDenied) {
                                        if (status is PermissionResult.Denied &&
                                            !status.showRationale
                                        ) {
                                            withActivity {
                                                openAppSettings(permission)
                                            }
                                        }
                                    }

                                    onFinished(false)
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permissions: MutableList<PermissionRequest>?,
                                token: PermissionToken?
                            ) {
                                // No custom rationale UI is shown; the system dialog is requested
                                // again straight away.
                                token?.continuePermissionRequest()
                            }
                        })
                        .onSameThread()
                        .check()
                }
            }

            PermissionType2.health -> {
                // The result comes back through healthPermissionState, which the init subscription
                // stores.
                healthService.requestPermission()
            }
        }
    }

    /** Asks for the permission; unless silent, a permanent denial opens the app settings. */
    fun requestPermission(type: PermissionType2, silent: Boolean = false, onFinished: (Boolean) -> Unit = {}) =
        requestPermissionInternal(type, !silent, onFinished)

    /**
     * Requests activity recognition through Dexter without a settings fallback or callback. On a
     * full grant it asks for the health permission half a second later on the main looper.
     */
    fun requestActivityPermission() {

        val activity = activityProvider.currentActivity() ?: return
        val permissions = PermissionMapper.getPermissions(PermissionType2.activity)
        permissions?.let {
            Dexter.withActivity(activity)
                .withPermissions(permissions)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        storage.setRequested(PermissionType2.activity, true)
                        if (report.areAllPermissionsGranted()) {
                            storeState(PermissionType2.activity, PermissionResult.Granted)
                            Handler(context.mainLooper).postDelayed({
                                healthService.requestPermission()
                            }, 500)
                        } else {
                            storeState(
                                PermissionType2.activity,
                                checkPermissionStatus(PermissionType2.activity)
                            )
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }

                })
                .onSameThread()
                .check()
        }
    }

    /**
     * A Denied result with a rationale asks again, and one without opens settings. Granted or null
     * does nothing.
     */
    fun onPermissionResult(permission: PermissionType2, result: PermissionResult?) {
        if (result is PermissionResult.Denied) {
            if( result.showRationale) {
                requestPermissionInternal(permission)
            } else {
                openAppSettings(permission)
            }
        }
    }

    /**
     * Rebuilds the state of every type from scratch and replaces the whole map. Unlike storeState
     * it does not need a current activity.
     */
    fun refreshAllPermissions() {

        val map = PermissionType2.values().map { p ->
            p to PermissionData(
                p,
                checkPermissionStatus(p)
            )
        }.toMap()


        permissionStates.onNext(map)

        // Every granted type is re-emitted on each refresh, so the location and activity listeners
        // in init run again even when nothing changed.
        map.forEach { (type, data) ->
            if (data.result == PermissionResult.Granted) {
                permissionChanges.onNext(type)
            }
        }
    }
}

/** The call form PermissionManager uses for ActivityProvider's current activity (wave-2 player). */
private fun ActivityProvider.currentActivity(): Activity? = currentActivity

/** [isGranted] in the call form home.HomePresenter uses. */
@JvmName("isGrantedOf")
fun PermissionData.isGranted(): Boolean = isGranted
