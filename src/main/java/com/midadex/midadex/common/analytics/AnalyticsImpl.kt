/*
 * Every event goes through sendEvent, which logs it to Amplitude with its params as JSON, tracks
 * its name in Apptimize and then emits it on eventOutput. User fields go through setUserFields.
 * setup must run first: it initializes both libraries, sets the fixed user fields and subscribes
 * to the app's streams, turning their values into events and fields.
 */
package com.midadex.midadex.common.analytics

import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import analytics.events.Navigation
import analytics.events.StateSource
import analytics.events.StoreType
import android.app.Application
import android.content.Context
import app.network.NetworkState
import app.playback.PlaybackViewModel
import app.profile.UserProfileService
import app.promo.OfferConfigService
import app.scenarios.ScenarioViewModel
import app.ui.flow.ScreenInputs
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.apptimize.Apptimize
import com.midadex.midadex.bl.weather.WeatherService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import onboarding.OnboardingService
import org.json.JSONObject

/**
 * Sends the app's events and user fields to Amplitude and Apptimize, and hands every event on
 * through [getEventOutput] (AnalyticsReporter sends them to the server). The app's lifecycle,
 * profile, session, connectivity, weather, playback, scenario, offer, navigation and app events
 * become events and user fields once [setup] has run.
 */
class AnalyticsImpl(
    private val playbackService: PlaybackViewModel,
    private val reachabilityManager: NetworkState,
    private val weatherService: WeatherService,
    private val userProfileService: UserProfileService,
    private val appCallbacksService: ScreenInputs,
    private val sessionTracker: SessionTracker,
    private val eventService: StateSource,
    private val analyticsEventService: EventFlowProvider,
    private val scenariosService: ScenarioViewModel,
    private val offerConfigService: OfferConfigService,
    private val onboardingService: OnboardingService,
    private val context: Context
) : Analytics {

    /**
     * A PublishSubject, so a subscriber gets only events sent after it subscribes.
     */
    private val eventOutput = PublishSubject.create<Event>()
    private val disposables = CompositeDisposable()
    /**
     * Start of the current playback in epoch ms; 0 means no playback is being timed, so a stop
     * without a recorded start sends no event.
     */
    private var playbackStartMs = 0L

    override fun getEventOutput(): PublishSubject<Event> = eventOutput

    override fun setup(application: Application) {
        // Amplitude is initialized before setUserFields below, which goes through
        // Amplitude.getInstance().
        Amplitude.getInstance().initialize(application, AMPLITUDE_API_KEY).enableForegroundTracking(application)
        Apptimize.setup(application, APPTIMIZE_APP_KEY)
        // Fields fixed for the process: package, version name (empty if missing), store, and the
        // default time zone with its raw offset in seconds, e.g. 3600 for an offset of one hour.
        setUserFields(
            UserField.AppId(context.packageName),
            UserField.AppVersion(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""),
            UserField.EventSchemeVersion(EVENTS_SCHEMA_VERSION),
            UserField.Environment("production"),
            UserField.Store(StoreType.current.id),
            UserField.TimeZone(java.util.TimeZone.getDefault().id),
            UserField.TimeZoneOffset(java.util.TimeZone.getDefault().rawOffset / 1000)
        )
        // All subscriptions join one CompositeDisposable, so dispose ends them together. isReady
        // skips its first distinct value, so the readiness at setup sends no foreground or
        // background event and only later changes do. Scenario states compare only by scenario id,
        // so a new duration for the same scenario sends no new ScenarioStart, and a state without
        // a value sends nothing.
        disposables.addAll(
            appCallbacksService.start.subscribe { sendEvent(Event.AppStart) },
            appCallbacksService.finished.subscribe { sendEvent(Event.AppStop) },
            appCallbacksService.isReady().distinctUntilChanged().skip(1)
                .subscribe { sendEvent(if (it) Event.WentForeground else Event.WentBackground) },
            userProfileService.observeUser().subscribe { user ->
                user.id?.let { setUserFields(UserField.UserId(it)) }
                // Auth type and license are set on every user emission; the id is set only when it
                // is non-null.
                setUserFields(UserField.UserAuthType(user.auth), UserField.LicenseState(user.licenseState.type.name))
            },
            sessionTracker.getAppSessionId().distinctUntilChanged().subscribe {
                setUserFields(UserField.SessionIdv2(it))
                sendEvent(Event.SessionStart(it.toString()))
            },
            reachabilityManager.connectivity().distinctUntilChanged().subscribe { setUserFields(UserField.ConnectState(it)) },
            weatherService.getWeatherState().subscribe { state -> state.condition?.let { setUserFields(UserField.Weather(it)) } },
            playbackService.playingUpdates.distinctUntilChanged().subscribe { playing ->
                setUserFields(UserField.IsPlaying(playing))
                if (playing) {
                    playbackStartMs = System.currentTimeMillis()
                    sendEvent(Event.PlaybackStart(playbackService.mode))
                } else if (playbackStartMs != 0L) {
                    // Duration is now minus the recorded start, e.g. a start at 1,000 and a stop
                    // at 61,000 give 60,000 ms; the mode is read when playback stops.
                    sendEvent(Event.PlaybackStop(playbackService.mode, System.currentTimeMillis() - playbackStartMs))
                    // Clearing the start means a later false with no true before it sends nothing.
                    playbackStartMs = 0L
                }
            },
            scenariosService.observeScenarioState().distinctUntilChanged { a, b -> a.value?.scenario?.id == b.value?.scenario?.id }
                .subscribe { state -> state.value?.let { sendEvent(Event.ScenarioStart(it.scenario.id, it.selectedDuration.toDouble())) } },
            offerConfigService.offers.subscribe { setUserFields(UserField.TalraDor(it.offerId)) },
            eventService.states.subscribe { navigationEvent(it)?.let(::sendEvent) },
            analyticsEventService.flow.subscribe { appEvent(it)?.let(::sendEvent) }
        )
    }

    override fun sendEvent(event: Event) {
        // The event's params become a JSONObject for Amplitude, while Apptimize gets only the
        // name.
        Amplitude.getInstance().logEvent(event.name, JSONObject(event.params()))
        Apptimize.track(event.name)
        eventOutput.onNext(event)
    }

    override fun setUserFields(vararg userFieldArr: UserField) {
        // One Identify collects all the fields, so Amplitude gets a single identify call per
        // invocation, while each field sets its own Apptimize attribute.
        val identify = Identify()
        userFieldArr.forEach {
            it.setupIdentity(identify)
            it.setApptimizeAttribute()
        }
        Amplitude.getInstance().identify(identify)
    }

    /**
     * Only four navigation kinds become events; any other kind returns null and is not sent.
     */
    private fun navigationEvent(navigation: Navigation): Event? = when (navigation) {
        is Navigation.ButtonClick -> Event.ButtonClick(navigation.buttonName)
        is Navigation.ScreenOpened -> Event.ScreenOpen(navigation.screen)
        is Navigation.ScreenClosed -> Event.ScreenClose(navigation.screen)
        is Navigation.ClassifierSelected -> Event.Gesture(navigation.classifier, navigation.label)
        else -> null
    }

    /**
     * Maps app events one to one onto analytics events; the two alarm objects are matched by
     * equality rather than by type, and unmatched kinds return null and are dropped.
     */
    private fun appEvent(event: AppEvent): Event? = when (event) {
        is AppEvent.TimerSetEvent -> Event.TimerSet(event.duration, event.isSoundEnabled)
        is AppEvent.TimerCompletedEvent -> Event.TimerCompleted(event.duration, event.isSoundEnabled)
        is AppEvent.TimerCancelEvent -> Event.TimerCancel(event.duration, event.isSoundEnabled, event.timeLeft)
        is AppEvent.AlarmSnoozeEvent -> Event.AlarmSnooze(event.timeLeft, event.snoozeTime)
        is AppEvent.AlarmCancelEvent -> Event.AlarmCancel(event.timeLeft)
        AppEvent.AlarmDismissEvent -> Event.AlarmComplete
        AppEvent.AlarmStartEvent -> Event.AlarmFinish
        is AppEvent.ActivatePromocodeEvent -> Event.ActivatePromocode(event.id)
        is AppEvent.ScenarioCompletedEvent -> Event.ScenarioCompleted(event.scenario.id, event.duration.toDouble())
        is AppEvent.AlbumDownloadedEvent -> Event.AlbumDownloaded(event.modeId)
        is AppEvent.AlbumDownloadingCancelEvent -> Event.AlbumDownloadingCancel(event.modeId)
        is AppEvent.AlbumDownloadingFailedEvent -> Event.AlbumDownloadingFailed(event.modeId)
        is AppEvent.AlbumDeletedEvent -> Event.AlbumDeleted(event.modeId)
        is AppEvent.CustomBtnClickEvent -> Event.CustomBtnClick(event.params)
        is AppEvent.OfferOpenEvent -> Event.OfferOpen(event.offerId, event.purchaseIds)
        is AppEvent.OpenLinkEvent -> Event.DynamicLink(event.campaignId)
        is AppEvent.TrackedEvent -> Event.Tracked(event.name, event.params)
        else -> null
    }

    /**
     * Ends the stream subscriptions made in setup; sendEvent and setUserFields still work when
     * called directly.
     */
    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed

    companion object {
        private const val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"
        private const val APPTIMIZE_APP_KEY = "YOUR_APPTIMIZE_APP_KEY"
        /**
         * Sent as the EventSchemeVersion user field in setup.
         */
        private const val EVENTS_SCHEMA_VERSION = "1.10"
    }
}
