/*
 * Builds the Dagger component when the process starts, injects the long-lived services into this
 * Application, and installs the process-wide hooks. In onCreate, appComponent must be built before
 * injectApp, and injectApp must run before any lateinit field is read. The component and the app
 * itself are kept in the companion object so that code without a Context can reach them. The
 * injected services that are Disposables go into one CompositeDisposable, which onTerminate
 * disposes after it emits the finished signal. Two receivers are registered at runtime: one for
 * playback-mode broadcasts and one for Bluetooth A2DP connection changes.
 */
package com.midadex.midadex.application

import startup.Initializer
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.di2.AppModule
import core.BuildFlags
import app.maintenance.MaintenanceController
import app.maintenance.MaintenanceLifecycleCallbacks
import app.content.AbTestService
import app.ui.flow.ScreenInputs
import app.onboarding.username.LiveEventService
import app.playback.PlaybackViewModel
import player.Playback2Service
import app.sensing.ActivityService
import app.sensing.LocationSensor
import app.sync.ManagedResource
import app.sync.PacificService
import app.scenarios.ScenarioViewModel
import app.google.GoogleAvailabilityService
import app.notify.NotificationService
import app.promo.OfferConfigService
import app.promo.PriceProvider
import app.sony.AutoPlayManager
import health.HealthService
import sleep.timer.TimerService
import strings.LocalisationService
import content.loader.ContentLoader2
import analytics.events.TrackerComponent
import playback.PlaybackModeReceiver
import com.appsflyer.AppsFlyerLib
import com.midadex.midadex.bl.broadcast.BluetoothA2DPReceiver
import com.midadex.midadex.bl.wear.WearClient
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.midadex.common.analytics.AdjustService
import com.midadex.midadex.common.analytics.Analytics
import com.midadex.midadex.services.audio.service.SoundPoolManager
import com.midadex.midadex.services.wear.ListenerServiceFromWear
import com.facebook.FacebookSdk
import javax.inject.Inject

class MidadexApp : Application() {

    @Inject
    lateinit var wearClient: WearClient

    @Inject
    lateinit var playbackService: PlaybackViewModel

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var activityService: ActivityService

    @Inject
    lateinit var locationService: LocationSensor

    @Inject
    lateinit var contentLoader: ContentLoader2

    @Inject
    lateinit var dataLoggingService: TrackerComponent

    @Inject
    lateinit var appCallbacksService: ScreenInputs

    @Inject
    lateinit var pacificService: PacificService

    @Inject
    lateinit var pacificDataService: ManagedResource

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var scenariosService: ScenarioViewModel

    @Inject
    lateinit var adjust: AdjustService

    @Inject
    lateinit var weatherService: WeatherService

    @Inject
    lateinit var healthService: HealthService

    @Inject
    lateinit var timerService: TimerService

    @Inject
    lateinit var abService: AbTestService

    @Inject
    lateinit var maintenance: MaintenanceController

    @Inject
    lateinit var liveEventService: LiveEventService

    @Inject
    lateinit var playbackService2: Playback2Service

    @Inject
    lateinit var priceService: PriceProvider

    @Inject
    lateinit var monitor: MaintenanceLifecycleCallbacks

    @Inject
    lateinit var googleAvailabilityService: GoogleAvailabilityService

    @Inject
    lateinit var offerConfigService: OfferConfigService

    @Inject
    lateinit var localisationService: LocalisationService

    @Inject
    lateinit var autoPlayManager: AutoPlayManager

    /**
     * Collects the injected services so they can all be disposed in one call in onTerminate;
     * addAll only accepts Disposable instances.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * A single receiver instance is kept for the whole process, so the context it stores during
     * onReceive is still there when its profile listener is called back later.
     */
    val bluetoothReceiver = BluetoothA2DPReceiver()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so that classes in secondary dex files can be loaded by anything
        // onCreate touches.
        androidx.multidex.MultiDex.install(this)
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        // Set first so that MidadexApp.instance() works for the rest of startup; reading it before
        // this line throws UninitializedPropertyAccessException.
        instance = this
        // The component has to exist before injectApp below and before preferences() or
        // registerService are called.
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(applicationContext))
            .build()

        Initializer.initialize(this)
        FacebookSdk.sdkInitialize(this)

        if (BuildFlags.isDebug()) {
            // A tree is planted only in debug builds, so in other builds Timber calls, including
            // the one in RxErrorHandler, produce no output.
            timber.log.Timber.plant(timber.log.Timber.DebugTree())
        }

        // From here on every @Inject field is set; none of them may be read above this line.
        appComponent.injectApp(this)

        analytics.setup(this)

        adjust.setup(this)

        // The listener is attached before the callbacks are registered, so the first activity
        // events already reach the maintenance controller.
        monitor.setMaintenanceListener(maintenance)
        registerActivityLifecycleCallbacks(monitor)

        SoundPoolManager.loadSounds(applicationContext)

        // Errors that RxJava cannot deliver to a subscriber are routed to RxErrorHandler instead
        // of the plugin's default handling.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(RxErrorHandler)

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)

        // Only the services listed here are disposed on terminate; the adjust, maintenance,
        // liveEventService, playbackService2, priceService-independent monitor and autoPlayManager
        // fields are not part of the set.
        disposables.addAll(
            wearClient,
            playbackService,
            analytics,
            activityService,
            locationService,
            contentLoader,
            dataLoggingService,
            pacificService,
            pacificDataService,
            notificationService,
            scenariosService,
            weatherService,
            healthService,
            timerService,
            abService,
            priceService,
            googleAvailabilityService,
            offerConfigService,
            localisationService
        )

        // Emitted only after injection and the disposable set are in place, so subscribers to
        // start see a complete service graph.
        appCallbacksService.start.onNext(Unit)

        // Android 13 added the overload that takes an export flag, and both receivers pass
        // RECEIVER_EXPORTED there; older versions use the two-argument overload, which has no
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            registerReceiver(
                PlaybackModeReceiver(playbackService),
                IntentFilter("io.neuos.sdk.midadex.changemode"), RECEIVER_EXPORTED
            )
            registerReceiver(bluetoothReceiver, IntentFilter("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED"), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(
                PlaybackModeReceiver(playbackService),
                IntentFilter("io.neuos.sdk.midadex.changemode")
            )
            registerReceiver(bluetoothReceiver, IntentFilter("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED"))
        }
    }

    /**
     * Delegates to the component on every call; the return type is nullable, so callers must
     * handle null.
     */
    fun preferences(): SharedPreferences? = appComponent.preferences

    /**
     * The wear listener service is created by the system, not by Dagger, so it calls this to have
     * its fields injected.
     */
    fun registerService(service: ListenerServiceFromWear) = appComponent.injectListenerService(service)

    override fun onTerminate() {
        // The finished signal is emitted before disposal, so subscribers can still use the
        // services while reacting to it.
        appCallbacksService.finished.onNext(Unit)
        disposables.dispose()
        super.onTerminate()
    }

    companion object {
        lateinit var appComponent: AppComponent
        lateinit var instance: MidadexApp

        fun instance(): MidadexApp = instance

        init {
            // Companion init blocks run in the outer class's static initializer, so the native
            // library is loaded before any MidadexApp instance exists.
            System.loadLibrary("native-lib")
        }
    }

}
