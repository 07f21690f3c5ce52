/*
 * Gathers app, device, user and session state along with UI, navigation, motion and cloud events
 * from many reactive sources, and forwards them to the tracker either as user properties or as
 * JSON-encoded events. The init block puts every subscription into one CompositeDisposable. The
 * per-event write subscriptions created by sendRaw and sendInstantEvent go into the same
 * container, so dispose stops all of them together. Properties go through sendParameter. Events go
 * through sendEvent, which wraps plain values as JSON, then through sendRaw, which queues them
 * with logEvent; sendInstantEvent skips the queue and uses sendRequest. A timer combined with
 * connectivity calls flush, so queued events are pushed out only while the network is reported
 * available.
 */
package analytics.events

import android.content.Context
import android.media.AudioManager
import android.os.Build
import app.activity.MotionDataHolder
import app.event.ServerEvent
import app.network.NetworkState
import app.playback.PlaybackViewModel
import app.prefs.Storage
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import app.profile.UserProfileService
import app.sensing.LocationSensor
import app.ui.flow.ScreenInputs
import app.util.NumberUtils
import com.midadex.midadex.common.analytics.Analytics
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.common.analytics.SessionTracker
import com.midadex.midadex.common.analytics.params
import com.midadex.midadex.common.analytics.stringValue
import com.midadex.midadex.models.AuthType
import com.midadex.midadex.models.LicenseState
import com.midadex.midadex.models.User
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import io.reactivex.rxjava3.kotlin.addTo
import util.Optional

/**
 * aggregationTimeDefault is in seconds and acts as the lower bound for the flush interval, because
 * the timer built from it uses TimeUnit.SECONDS.
 */
class AnalyticsReporter(private val context: Context,
                        private val analytics: Analytics,
                        val senderService: AnalyticsTracker,
                        private val playbackService: PlaybackViewModel,
                        private val userProfileService: UserProfileService,
                        private val eventService: StateSource,
                        private val analyticsEventService: EventFlowProvider,
                        private val pacificEventService: CloudEventSource,
                        private val sessionTracker: SessionTracker,
                        private val appCallbacksService: ScreenInputs,
                        val storage: Storage,
                        private val locationService: LocationSensor,
                        private val reachability: NetworkState,
                        private val motionDataHolder: MotionDataHolder,
                        private val workerExecutor: WorkerExecutor,
                        private val mainExecutor: MainExecutor,
                        private val aggregationTimeDefault: Long,
                        val gson: com.google.gson.Gson) : TrackerComponent {

    /**
     * Volatile lets isDisposed, called from any thread, see the write made in dispose. The flag
     * only reports state; disposing the container is what stops the streams.
     */
    @Volatile
    private var disposed: Boolean = false
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * The safe cast gives null when the service is unavailable, and the volume sampler then
     * reports 0.0 instead of failing.
     */
    private val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    init {
        // The start version is written only when none is stored, so later launches keep the value
        // recorded on the first run. The retry event is pushed only on that first run.
        if (storage.getStartVersion() == null) {
            storage.setStartVersion("3.118.870")
            analyticsEventService.flow.onNext(AppEvent.AlbumDownloadingRetryEvent)
        }

        // These pairs are emitted once at subscription. startVersion is read after the write
        // above, so it is already set on the first run. The time zone is captured only at
        // construction.
        val appDetailsParameters: io.reactivex.rxjava3.core.Observable<Pair<EventProperty, String?>> = io.reactivex.rxjava3.core.Observable.fromArray(
                (EventProperty.isBeta to "false"),
                (EventProperty.platform to "android"),
                (EventProperty.appVersion to "3.118.870"),
                (EventProperty.startVersion to storage.getStartVersion()),
                (EventProperty.appId to "com.example.app"),
                (EventProperty.eventSchemaVersion to EVENTS_SCHEMA_VERSION),
                (EventProperty.enviroment to "production"),
                (EventProperty.clientTz to formatTimeZone(GregorianCalendar())),
                (EventProperty.language to Locale.getDefault().language),
                (EventProperty.osVersion to Build.VERSION.RELEASE),
                (EventProperty.osName to "android"),
                (EventProperty.deviceManufacturer to Build.MANUFACTURER),
                (EventProperty.deviceType to Build.MODEL),
                (EventProperty.store to StoreType.current.id)
        )

        // Every property source is merged into one subscription, and each pair goes to
        // sendParameter. The advertising id lookup blocks, so it runs on the io scheduler, and its
        // result is delivered on the main thread.
        disposables.addAll(
                io.reactivex.rxjava3.core.Observable.mergeArray(
                        appDetailsParameters,
                        advertisingIdSingle()
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .toObservable()
                                .map(DeviceIdMapper),
                        userProfileService.userChanges()
                                .map(LicenseStateMapper)
                                .distinctUntilChanged()
                                .map(LicenseStatePairMapper),
                        userProfileService.userChanges()
                                .map(AuthTypeMapper)
                                .distinctUntilChanged()
                        .map(AuthTypePairMapper),
                        sessionTracker.getAppSessionId().distinctUntilChanged()
                                .map(SessionIdMapper),
                        sessionTracker.getPlaybackSessionId().distinctUntilChanged()
                                .map(AudioSessionIdMapper),
                        appCallbacksService.isReady()
                                .map(NegateBooleanMapper)
                                .distinctUntilChanged()
                                .skip(1)
                                .map(BackgroundStateMapper)
                )
                        .subscribe { (property, value) -> sendParameter(property, value) },
                locationService
                        .locationInfo
                        .distinctUntilChanged()
                        .subscribe { info ->
                            sendParameter(EventProperty.country, info.country)
                            // Each distinct location info sends three separate properties, so a
                            // change in city alone still resends country and region.
                            sendParameter(EventProperty.region, info.region)
                            sendParameter(EventProperty.city, info.city)
                        },
                appCallbacksService.getStart()
                        .subscribe {
                            // Each start emission logs appLaunched as "true". The readiness stream
                            // below is not deduplicated, so every false emission logs appLaunched
                            // "false" and isPlaying "0".
                            sendEvent(AnalyticsEvent2.appLaunched, true.toString())
                        },
                appCallbacksService.isReady().filter { !it }
                        .subscribe {
                            sendEvent(AnalyticsEvent2.appLaunched, false.toString())
                            sendEvent(AnalyticsEvent2.isPlaying, 0.toString())
                        },
                io.reactivex.rxjava3.core.Observable.interval(0L, 30L, TimeUnit.SECONDS, mainExecutor.scheduler())
                        .map {
                            // Sampling starts at once and repeats every 30 seconds on the main
                            // executor's scheduler. Only changed values are logged.
                            val audioManager = audioManager ?: return@map 0.0
                            val current = audioManager
                                    .getStreamVolume(AudioManager.STREAM_MUSIC)
                            val max = audioManager
                                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                            // A zero maximum returns 0.0 to avoid dividing by zero. For example,
                            // current 7 and max 15 gives 7/15 ≈ 0.4667, which is passed to
                            // NumberUtils.round with 3.
                            max.let { if (it != 0) NumberUtils.round(current.toDouble() / it, 3) else 0.0 }
                        }
                        .onErrorReturnItem(0.0)
                        .distinctUntilChanged()
                        .subscribe { sendEvent(AnalyticsEvent2.volumeChange, it.toString()) },
                analytics.eventOutput.subscribe {
                    // An empty parameter map becomes null, so sendRaw receives an empty string
                    // rather than "{}".
                    val paramsMap: Map<String, Any?>? = params(it).let { map ->
                        if (map.isEmpty()) null else map
                    }

                    sendRaw(
                            it.name,
                            paramsMap?.let { gson.toJson(paramsMap) } ?: "")
                },
                eventService
                        .states
                        .subscribe {
                            // Only button clicks, screen closes and screen opens are logged; all
                            // other states are ignored.
                            when (it) {
                                is Navigation.ButtonClick -> sendEvent(AnalyticsEvent2.tapButton, it.buttonName.name)
                                is Navigation.ScreenClosed -> sendEvent(AnalyticsEvent2.screenClose, it.screen.stringValue())
                                is Navigation.ScreenOpened -> sendEvent(AnalyticsEvent2.screenOpen, it.screen.stringValue())
                                else -> {}
                            }
                        },
                analyticsEventService
                        .flow
                        .subscribe {
                            when (it) {
                                is AppEvent.ScenarioCompletedEvent ->
                                    sendEvent(AnalyticsEvent2.scenarioCompleted, it.scenario.id)
                                is AppEvent.CustomBtnClickEvent ->
                                    sendEvent(AnalyticsEvent2.tapButton, gson.toJson(it.params))
                                is AppEvent.OpenLinkEvent -> {
                                    // The same campaign id fills both keys, and the event is both
                                    // queued and sent immediately.
                                    val params = gson.toJson(mapOf("link_id" to it.campaignId, "param1" to it.campaignId))
                                    sendEvent(AnalyticsEvent2.dinamicLink, params)
                                    sendInstantEvent(AnalyticsEvent2.dinamicLink, params)
                                    // One specific campaign id also sets the headphones-link flag
                                    // in storage.
                                    if (it.campaignId == "sony_headphones") {
                                        storage.setHeadphonesLinkOpened(true)
                                    }
                                }
                                else -> {}
                            }
                        },
                eventService
                        .states
                        .filter(SocialShareFilter)
                        .subscribe {
                            // The empty string has no leading "{", so sendEvent wraps it as
                            // {"value":""}.
                            sendEvent(AnalyticsEvent2.socialShareCompleted, "")
                        },
                motionDataHolder.stepsUpdates()
                        .subscribe {
                            sendEvent(AnalyticsEvent2.motionStepsCount, it.toString())
                        },
                motionDataHolder.cadenceUpdates()
                        .subscribe {
                            sendEvent(AnalyticsEvent2.motionCadence, it.toString())
                        },
                pacificEventService
                        .getCloudEvents()
                        .subscribe {
                            // Cloud events are forwarded as they are, without the value wrapping
                            // that sendEvent applies.
                            val eventName = it.getName()
                            val params = it.getValue()
                            sendRaw(eventName, params)
                        },
                // Periodically flushes the queued events while the network is available
                io.reactivex.rxjava3.kotlin.Observables.combineLatest(
                        userProfileService.userChanges()
                                .map { it.config.eventsBatchAggregationTime ?: aggregationTime }
                                .map { max(it, aggregationTime) }
                                .distinctUntilChanged()
                                .switchMap(DelayedTimerMapper),
                        reachability.connectivity())
                        .concatMap {
                            // combineLatest emits nothing until both the timer and connectivity
                            // have emitted. After that it emits on every tick and on every
                            // connectivity change. concatMap runs the flushes one after another.
                            // onErrorReturnItem turns a failed flush into Unit, so one error does
                            // not end the loop. The interval is the config value raised to at
                            // least the default: config 5 with default 60 gives 60. switchMap
                            // restarts the timer whenever the interval changes.
                            val (_, isAvailable) = it
                            if (isAvailable) senderService.flush().onErrorReturnItem(Unit) else io.reactivex.rxjava3.core.Observable.just(Unit)

                        }
                        .subscribe(NoOpCompletionHandler, NoOpErrorHandler)
        )
    }

    /**
     * Returns the constructor value unchanged; it is the floor applied to the configured batch
     * interval.
     */
    val aggregationTime: Long get() = aggregationTimeDefault

    /**
     * The id is read from storage first. If none is stored, it is fetched from the advertising id
     * client. On any failure the error is logged and a random UUID is used instead. Whichever
     * value results is persisted, so later calls return it without fetching again.
     */
    fun advertisingIdSingle(): io.reactivex.rxjava3.core.Single<String> = io.reactivex.rxjava3.core.Single.fromCallable {
        var advertisingId = storage.getAdvertisingId()
        if (advertisingId == null) {
            advertisingId = try {
                AdvertisingIdClient
                        .getAdvertisingIdInfo(context)
                        .getId()
            } catch (e: Throwable) {
                timber.log.Timber.e(e)
                UUID.randomUUID().toString()
            }
            storage.setAdvertisingId(advertisingId)
        }
        advertisingId
    }

    /**
     * The "z" pattern gives the short zone name in the default locale for the calendar's current
     * time.
     */
    fun formatTimeZone(calendar: GregorianCalendar) =
            SimpleDateFormat("z", Locale.getDefault())
                    .format(calendar.getTime())

    override fun isDisposed(): Boolean = disposed

    /**
     * Sets the flag before disposing, so isDisposed already reports true while the subscriptions
     * are being torn down.
     */
    override fun dispose() {
        disposed = true
        disposables.dispose()
    }

    fun sendParameter(property: EventProperty, value: String?) {
        senderService.setUserProperty(property, value)
    }

    fun sendEvent(eventName: AnalyticsEvent2, params: String, sessionId: Map<String, String>? = null) {
        // A value without a leading "{" is wrapped: "42" becomes {"value":"42"}. Text that starts
        // with "{" is passed through as JSON.
        val params1 = if (!params.startsWith("{")) "{\"value\":\"${params}\"}" else  params
        sendRaw(eventName.id, params1, sessionId)
    }

    /**
     * The write is subscribed on the io scheduler and added to the shared container, so dispose
     * also cancels writes still in progress.
     */
    fun sendRaw(eventName: String, params: String, sessionId: Map<String, String>? = null) {
        senderService.logEvent(params, eventName, sessionId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(SavedEventLogger, SaveErrorLogger)
                .addTo(disposables)
    }

    /**
     * Builds the event with a fresh UUID, the event id, the params as given, and the current epoch
     * milliseconds as a Double. It is sent directly instead of being queued for flush.
     */
    fun sendInstantEvent(eventName: AnalyticsEvent2, params: String, sessionId: Map<String, String>? = null) {
            val event = ServerEvent(
                    UUID.randomUUID().toString(),
                    eventName.id,
                    params,
                    Date().time.toDouble(),
                    sessionId)
            senderService.sendRequest(event)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .subscribe({ timber.log.Timber.e("Event sent instantly: $event") }, InstantErrorLogger)
                            .addTo(disposables)
    }

    /**
     * This mapper and the ones below are stateless singletons passed to Rx operators. Each turns a
     * source value into the EventProperty pair that sendParameter expects.
     */
    object DeviceIdMapper : (String) -> Pair<EventProperty, String?> {
        override fun invoke(it: String) = (EventProperty.deviceId to it)
    }

    object LicenseStateMapper : (User) -> LicenseState {
        override fun invoke(it: User) = it.licenseState
    }

    object LicenseStatePairMapper : (LicenseState) -> Pair<EventProperty, String?> {
        override fun invoke(it: LicenseState) = (EventProperty.licenseState to it.licenceStateName())
    }

    object AuthTypeMapper : (User) -> AuthType {
        override fun invoke(it: User) = it.auth
    }

    object AuthTypePairMapper : (AuthType) -> Pair<EventProperty, String?> {
        override fun invoke(it: AuthType) = (EventProperty.authType to it.authTypeName())
    }

    object SessionIdMapper : (UUID) -> Pair<EventProperty, String?> {
        override fun invoke(it: UUID) = (EventProperty.sessionId to it.toString())
    }

    /**
     * An empty Optional maps to a null value, so the audio session property is sent as null.
     */
    object AudioSessionIdMapper : (Optional<UUID>) -> Pair<EventProperty, String?> {
        override fun invoke(it: Optional<UUID>) = (EventProperty.audioSessionId to it.value?.toString())
    }

    /**
     * Negating readiness turns "ready" into "background" before deduplication; skip(1) then drops
     * the first distinct value. For example, true, true, false becomes false, true after distinct,
     * and only true is reported.
     */
    object NegateBooleanMapper : (Boolean) -> Boolean {
        override fun invoke(it: Boolean) = !it
    }

    object BackgroundStateMapper : (Boolean) -> Pair<EventProperty, String?> {
        override fun invoke(it: Boolean) = (EventProperty.isBackground to it.toString())
    }

    /**
     * Returns true only for a ButtonClick whose button is SocialShare.
     */
    object SocialShareFilter : (Navigation) -> Boolean {
        override fun invoke(it: Navigation) = ((it as? Navigation.ButtonClick)?.buttonName == ButtonName.SocialShare)
    }

    object DelayedTimerMapper : (Long) -> io.reactivex.rxjava3.core.ObservableSource<out Long> {
        /**
         * The first tick comes 10 seconds after subscription, then one every `it` seconds.
         */
        override fun invoke(it: Long): io.reactivex.rxjava3.core.ObservableSource<out Long> = io.reactivex.rxjava3.core.Observable.interval(10, it, TimeUnit.SECONDS)
    }

    object InstantErrorLogger : (Throwable) -> Unit {
        override fun invoke(it: Throwable) = timber.log.Timber.e(it)
    }

    object NoOpCompletionHandler : Function1<Unit, Unit> {
        /**
         * Ignores each flush result; the trigger loop exists only for its side effect.
         */
        override fun invoke(p1: Unit) {
        }
    }

    object NoOpErrorHandler : Function1<Throwable, Unit> {
        /**
         * Swallows errors that reach the end of the flush loop, so the subscription does not crash
         * the app.
         */
        override fun invoke(p1: Throwable) {
        }
    }

    object SavedEventLogger : Function1<Unit, Unit> {
        override fun invoke(p1: Unit) = timber.log.Timber.e("Event saved into database: $p1")
    }

    object SaveErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) = timber.log.Timber.e(p1)
    }

    companion object {
        /**
         * Sent once as the eventSchemaVersion user property at startup.
         */
        private const val EVENTS_SCHEMA_VERSION = "1.10"
    }
}
