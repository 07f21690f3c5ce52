/*
 * Builds the analytics layer: an attribution service over the billing client, a central Analytics
 * object, an event stream, a server log sender and a session tracker, all combined in
 * AnalyticsReporter. The EventSubject bound as EventFlowProvider and the SessionTracker are each
 * handed to both AnalyticsImpl and AnalyticsReporter, so those two share the same stream and
 * session data. AnalyticsReporter also receives ServerEventTracker, the only binding here that
 * holds the event database and the API client. Every provider is marked AnalyticsScope.
 */
package app.di2

import app.database.EventDatabase
import analytics.events.AnalyticsReporter
import analytics.events.AnalyticsTracker
import analytics.events.CloudEventSource
import analytics.events.EventFlowProvider
import analytics.events.EventSubject
import analytics.events.ServerEventTracker
import analytics.events.StateSource
import analytics.events.TrackerComponent
import android.content.Context
import app.activity.MotionDataHolder
import app.billing2.BillingClient
import app.network.NetworkState
import onboarding.OnboardingService
import app.playback.PlaybackViewModel
import app.prefs.Storage
import app.presenter.MainExecutor
import app.presenter.WorkerExecutor
import app.profile.UserProfileService
import app.promo.OfferConfigService
import app.scenarios.ScenarioViewModel
import app.sensing.LocationSensor
import app.ui.flow.ScreenInputs
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.midadex.common.analytics.AdjustService
import com.midadex.midadex.common.analytics.AdjustServiceImpl
import com.midadex.midadex.common.analytics.Analytics
import com.midadex.midadex.common.analytics.AnalyticsImpl
import com.midadex.midadex.common.analytics.SessionTracker
import com.midadex.midadex.common.analytics.SessionTrackerImpl
import dagger.Module
import dagger.Provides
import io.swagger.client.api.DefaultApi
import com.google.gson.Gson as JsonParser

@Module
class AnalyticsModule {

    /**
     * AdjustServiceImpl depends only on the billing client; in ActivityModule,
     * AdjustActivityServiceImpl and DeepLinkHandler take this AdjustService.
     */
    @Provides
    @AnalyticsScope
    fun createAdjustService(billingProvider: BillingClient): AdjustService = AdjustServiceImpl(billingProvider)

    /** Creates an instance of [Analytics]. */
    @Provides
    @AnalyticsScope
    fun createAnalytics(
            playbackService: PlaybackViewModel,
            reachabilityManager: NetworkState,
            weatherService: WeatherService,
            userProfileService: UserProfileService,
            appCallbacksService: ScreenInputs,
            sessionTracker: SessionTracker,
            eventService: StateSource,
            analyticsEventService: EventFlowProvider,
            scenariosService: ScenarioViewModel,
            offerConfigService: OfferConfigService,
            onboardingService: OnboardingService,
            context: Context
    ): Analytics {
        // Arguments are positional and must follow AnalyticsImpl's constructor order; the Context
        // is whatever the component binds for that type.
        return AnalyticsImpl(
                playbackService,
                reachabilityManager,
                weatherService,
                userProfileService,
                appCallbacksService,
                sessionTracker,
                eventService,
                analyticsEventService,
                scenariosService,
                offerConfigService,
                onboardingService,
                context
        )
    }

    /** Creates an implementation of [EventFlowProvider]. */
    @Provides
    @AnalyticsScope
    fun createAnalyticsEventService(): EventFlowProvider {
        // The same EventFlowProvider is injected into AnalyticsImpl, AnalyticsReporter and, in
        // ActivityModule, DeepLinkHandler.
        return EventSubject()
    }

    /**
     * Binds TrackerComponent to AnalyticsReporter, which takes Analytics and AnalyticsTracker from
     * this module, the CloudEventSource provided in PacificModule, and both executors.
     */
    @Provides
    @AnalyticsScope
    fun createSyncManager(
            context: Context,
            analytics: Analytics,
            logSenderService: AnalyticsTracker,
            playbackService: PlaybackViewModel,
            userProfileService: UserProfileService,
            eventService: StateSource,
            analyticsEventService: EventFlowProvider,
            pacificEventService: CloudEventSource,
            sessionTracker: SessionTracker,
            appCallbacksService: ScreenInputs,
            storage: Storage,
            locationService: LocationSensor,
            reachability: NetworkState,
            motionDataHolder: MotionDataHolder,
            workerExecutor: WorkerExecutor,
            mainExecutor: MainExecutor
    ): TrackerComponent {
        // The literal 30 is fixed in this call rather than injected, so changing it means editing
        // here; JsonParser is the import alias for Gson, so a new Gson is created each time this
        // provider runs.
        return AnalyticsReporter(
                context,
                analytics,
                logSenderService,
                playbackService,
                userProfileService,
                eventService,
                analyticsEventService,
                pacificEventService,
                sessionTracker,
                appCallbacksService,
                storage,
                locationService,
                reachability,
                motionDataHolder,
                workerExecutor,
                mainExecutor,
                30,
                JsonParser()
        )
    }

    /** Provides a tracker for logging event data to the server. Returns [AnalyticsTracker]. */
    @Provides
    @AnalyticsScope
    fun createLogSenderService(
            database: EventDatabase,
            apiClient: DefaultApi,
            userProfileService: UserProfileService
    ): AnalyticsTracker {
        // ServerEventTracker combines the event database, the generated Swagger DefaultApi client
        // and the user profile.
        return ServerEventTracker(database, apiClient, userProfileService)
    }

    /** Provides a tracker for user playback session data. Returns [SessionTracker]. */
    @Provides
    @AnalyticsScope
    fun createSessionTracker(
            playbackService: PlaybackViewModel,
            appCallbacksService: ScreenInputs
    ): SessionTracker {
        // SessionTrackerImpl is built from playback and app callbacks only, and the result goes to
        // both AnalyticsImpl and AnalyticsReporter.
        return SessionTrackerImpl(playbackService, appCallbacksService)
    }

}
