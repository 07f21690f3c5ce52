/*
 * Declares the Dagger bindings that build the app's long-lived services. Each @Provides method
 * receives its dependencies as parameters and passes them by position to a concrete class, and
 * Dagger links the methods by matching return types to parameter types. Every binding except
 * MediaClient is @Singleton, so each service is created once per component on first request, and
 * that one instance goes to every provider that asks for its type. Creation order follows the
 * dependency chain, not the order of methods here. Much of the graph hangs off AbService, which
 * itself needs UserProfileService and LocalisationService.
 */
package app.di2

import app.maintenance.ActivityProvider
import app.maintenance.MaintenanceController
import app.maintenance.MaintenanceLifecycleCallbacks
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.content.AbTestService as AbService
import app.content.AbTestServiceImpl as AbServiceImpl
import app.billing.license.ReviewService as AccountService
import app.billing.license.LicenseStatusProvider as AccountServiceImpl
import app.alarm.AlarmEventsService
import app.alarm.AlarmStateSource as AlarmEventsServiceImpl
import app.alarm.AlarmService
import app.alarm.AlarmEventSubject as AlarmServiceImpl
import app.album.CatalogSource as AlbumService
import app.album.AlbumStore as AlbumServiceImpl
import app.album.MusicCatalog as DownloadManager
import app.album.AlbumManager as DownloadManagerImpl
import app.alerts.AlertManager
import analytics.events.EventFlowProvider as AnalyticsEventService
import analytics.events.StateSource as EventService
import analytics.events.TagUpdateSubject as EventServiceImpl
import android.app.AlarmManager
import android.content.Context
import app.auth.AuthService
import app.auth.AccountRepository as AuthServiceImpl
import media.notification.BackgroundModeService
import media.notification.PlaybackSettingsStore as BackgroundModeServiceImpl
import media.notification.AudioFocusPort as BackgroundPlaybackController
import media.notification.AudioFocusController as BackgroundPlaybackControllerImpl
import app.analytics.AnalyticsProfileSource as BannerConfig
import app.analytics.AnalyticsProfileStore as BannerConfigImpl
import app.ui.flow.ScreenInputs as AppCallbacksService
import app.catalog2.CatalogService as CampaignConfig
import app.catalog2.CatalogPresenter as CampaignConfigImpl
import app.state.ModeStateSource as CardsService
import app.state.AutoplayViewModel as CardsServiceImpl
import com.midadex.midadex.bl.wear.WearClient
import com.midadex.midadex.bl.wear.WearClientImpl
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.midadex.specs.OnboardingWelcomeMapper
import wear.companion.WearCompanionChannel as Connector
import app.presenter.MainExecutor
import app.presenter.StringResolver
import app.presenter.WorkerExecutor
import app.banner.BannerInfoService as FeedbackService
import app.banner.BannerInfoStore as FeedbackServiceImpl
import util.TimeFormatter
import app.model.FreemiumService
import app.model.VariationRepository as FreemiumServiceImpl
import app.activity.HealthDataHolder
import app.activity.HealthDataProcessor
import app.activity.MotionDataHolder
import app.flow.FlowPreloadContract as IntroService
import app.flow.FlowPreloader as IntroServiceImpl
import app.onboarding.username.LiveEventService as InviteService
import app.onboarding.username.UserNameRepository as InviteServiceImpl
import io.swagger.client.api.DefaultApi
import app.sony.AutoPlayManager as PlaybackLauncher
import app.sony.SonyAutoPlayManager as PlaybackLauncherImpl
import app.menu.AppDisposable as LayoutConfig
import app.menu.MenuItemsPresenter as LayoutConfigImpl
import strings.Api as ContentApi
import strings.LocalisationService
import strings.RemoteStringsManager as LocalisationServiceImpl
import app.sensing.LocationSensor as LocationService
import app.audio.MediaClient
import app.audio.MediaBrowserConnection as MediaClientImpl
import app.notify.NotificationService
import app.notify.NotificationScheduler as NotificationServiceImpl
import onboarding.OnboardingService as OnboardingConfig
import onboarding.OnboardingWelcomeRepositoryImpl as OnboardingConfigImpl
import app.sync.PacificService
import permission.PermissionManager as Permissions
import app.playback.PlaybackViewModel as PlaybackService
import app.playback.PlaybackServiceImpl
import app.pomodoro.PomodoroService
import app.pomodoro.ConfigStore as PomodoroServiceImpl
import app.profile.UserProfileService
import app.profile.UserProfileRepository as UserProfileServiceImpl
import app.promo.PriceProvider as PromoConfig
import app.promo.PriceRepository as PromoConfigImpl
import app.catalog.WidgetService as ReviewService
import app.catalog.CatalogController as ReviewServiceImpl
import app.scenarios.ScenarioViewModel as ScenariosService
import app.scenarios.ScenarioPlaybackViewModel as ScenariosServiceImpl
import app.mode2.ModeInputStore as SettingsService
import app.mode2.ModeInputCache as SettingsServiceImpl
import app.status.StatusStringService
import app.status.StatusProvider as StatusStringServiceImpl
import app.status.TimeService
import app.status.TimeOfDayTicker as TimeServiceImpl
import app.status.CardsSource as UserStatusService
import app.status.CardsViewModel as UserStatusServiceImpl
import app.prefs.ConstantStorage
import app.prefs.InstallDateProvider as DeviceStorage
import app.prefs.PackageInstallDateProvider as DeviceStorageImpl
import app.prefs.Storage
import app.google.GoogleAvailabilityService as SubscriptionConfig
import app.google.GoogleServicesStore as SubscriptionConfigImpl
import app.promo.OfferConfigService as SubscriptionService
import app.promo.OfferRepository as SubscriptionServiceImpl
import sleep.timer.TimerService
import sleep.timer.SleepTimerManager as TimerServiceImpl
import player.Playback2Service as PlaybackTracker
import app.playback2.ModeSyncSubscriber as PlaybackTrackerImpl
import tutorial.TutorialFeature as TutorialService
import tutorial.TutorialTriggerManager as TutorialServiceImpl

/**
 * Core services and long-lived managers.
 *
 * The names in this module are the graph's own; the imports above map each one to the class of
 * the tree that plays that part (`import app.content.AbTestService as AbService`, ...).
 */
@Module
class ServiceModule {

    /**
     * The constructor takes the arguments in a different order than the parameters are declared:
     * storage, mediaClient, abService, downloadManager, userProfileService, appCallbacksService.
     * When editing, match the call to the constructor, not to the parameter list. MediaClient is
     * unscoped, so the MediaClientImpl handed in here belongs to this singleton alone.
     */
    @Provides
    @Singleton
    fun providePlaybackService(
        storage: Storage,
        userProfileService: UserProfileService,
        mediaClient: MediaClient,
        abService: AbService,
        appCallbacksService: AppCallbacksService,
        downloadManager: DownloadManager
    ): PlaybackService =
        PlaybackServiceImpl(storage, mediaClient, abService, downloadManager, userProfileService, appCallbacksService)

    /**
     * PomodoroService needs only AbService. TutorialService is the only provider in this module
     * that consumes it.
     */
    @Provides
    @Singleton
    fun providePomodoroService(abService: AbService): PomodoroService = PomodoroServiceImpl(abService)

    /**
     * Depending on PlaybackService means the first request for scenarios also builds the playback
     * singleton and its download and media chain. StatusStringService and WearClient both receive
     * this instance.
     */
    @Provides
    @Singleton
    fun provideScenariosService(
        playbackService: PlaybackService,
        analyticsEventService: AnalyticsEventService,
        storage: Storage,
        context: Context,
        abService: AbService
    ): ScenariosService =
        ScenariosServiceImpl(playbackService, analyticsEventService, storage, context, abService)

    /**
     * Both arguments are singletons from this module, so the tracker holds the same
     * PlaybackService and EventService objects as every other consumer.
     */
    @Provides
    @Singleton
    fun providePlaybackTracker(playbackService: PlaybackService, eventService: EventService): PlaybackTracker =
        PlaybackTrackerImpl(playbackService, eventService)

    /**
     * Permissions has no provider in this module. Dagger resolves it from the component's other
     * bindings and rejects the graph at compile time if none exists.
     */
    @Provides
    @Singleton
    fun providePlaybackLauncher(
        context: Context,
        playbackService: PlaybackService,
        storage: Storage,
        permissions: Permissions
    ): PlaybackLauncher = PlaybackLauncherImpl(context, playbackService, storage, permissions)

    /**
     * SettingsService needs only Storage, so it is one of the few bindings here that never touches
     * AbService or UserProfileService.
     */
    @Provides
    @Singleton
    fun provideSettingsService(storage: Storage): SettingsService = SettingsServiceImpl(storage)

    /**
     * The ten inputs go to the constructor in declaration order. Because PlaybackService and
     * ScenariosService are among them, building this service also builds the whole playback chain.
     * WearClient consumes it.
     */
    @Provides
    @Singleton
    fun provideStatusStringService(
        context: Context,
        weatherService: WeatherService,
        timeService: TimeService,
        playbackService: PlaybackService,
        motionDataHolder: MotionDataHolder,
        timerService: TimerService,
        formatter: TimeFormatter,
        pacificService: PacificService,
        scenariosService: ScenariosService,
        stringResolver: StringResolver
    ): StatusStringService =
        StatusStringServiceImpl(
            context,
            weatherService,
            timeService,
            playbackService,
            motionDataHolder,
            timerService,
            formatter,
            pacificService,
            scenariosService,
            stringResolver
        )

    /**
     * TimeService has no dependencies, so its single instance is created on first request without
     * resolving anything else.
     */
    @Provides
    @Singleton
    fun provideTimeService(): TimeService = TimeServiceImpl()

    /**
     * Needing NotificationService means the first timer request also builds NotificationService,
     * and through it UserProfileService and the AlarmManager lookup.
     */
    @Provides
    @Singleton
    fun provideTimerService(
        notificationService: NotificationService,
        context: Context,
        storage: Storage,
        analyticsEventService: AnalyticsEventService
    ): TimerService = TimerServiceImpl(notificationService, context, storage, analyticsEventService)

    /**
     * TutorialService pulls in PomodoroService and DownloadManager as well as AbService. Its
     * arguments reach the constructor in declaration order.
     */
    @Provides
    @Singleton
    fun provideTutorialService(
        abService: AbService,
        eventService: EventService,
        storage: Storage,
        permissions: Permissions,
        context: Context,
        downloadManager: DownloadManager,
        pomodoroService: PomodoroService
    ): TutorialService =
        TutorialServiceImpl(abService, eventService, storage, permissions, context, downloadManager, pomodoroService)

    /**
     * UserProfileService sits near the root: apart from EventService, all of its inputs come from
     * outside this module. AbService, AccountService, AuthService, FreemiumService,
     * NotificationService, PlaybackService, WearClient and MaintenanceController all depend on it.
     * Adding an AbService or PlaybackService parameter here would close a cycle, which Dagger
     * refuses at compile time.
     */
    @Provides
    @Singleton
    fun provideUserProfileService(
        apiClient: DefaultApi,
        storage: Storage,
        constantStorage: ConstantStorage,
        alertManager: AlertManager,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor,
        eventService: EventService
    ): UserProfileService =
        UserProfileServiceImpl(apiClient, storage, constantStorage, alertManager, workerExecutor, mainExecutor, eventService)

    /**
     * AccountService is the local name for app.billing.license.ReviewService. It is a separate
     * binding key from the ReviewService returned by provideReviewService, which is
     * app.catalog.WidgetService.
     */
    @Provides
    @Singleton
    fun provideAccountService(storage: Storage, userProfileService: UserProfileService): AccountService =
        AccountServiceImpl(storage, userProfileService)

    /**
     * None of the nine inputs are provided by this module, so this service does not depend on any
     * other binding declared here. CardsService consumes it.
     */
    @Provides
    @Singleton
    fun provideUserStatusService(
        weatherService: WeatherService,
        locationService: LocationService,
        pacificService: PacificService,
        permissions: Permissions,
        context: Context,
        timeFormatter: TimeFormatter,
        motionData: MotionDataHolder,
        healthData: HealthDataHolder
    ): UserStatusService =
        UserStatusServiceImpl(
            weatherService,
            locationService,
            pacificService,
            permissions,
            context,
            timeFormatter,
            motionData,
            healthData
        )

    @Provides
    @Singleton
    fun provideWearClient(
        context: Context,
        statusStringService: StatusStringService,
        userProfileService: UserProfileService,
        playbackService: PlaybackService,
        scenariosService: ScenariosService,
        alarmEventsService: AlarmEventsService,
        connectors: Set<@JvmSuppressWildcards Connector>,
        healthDataProcessor: HealthDataProcessor,
        freemiumService: FreemiumService
    ): WearClient =
        WearClientImpl(
            statusStringService,
            userProfileService,
            playbackService,
            scenariosService,
            alarmEventsService,
            connectors,
            healthDataProcessor,
            freemiumService,
            context
        )

    /**
     * BannerConfig is built from AbService alone, as are SubscriptionConfig, PromoConfig,
     * CampaignConfig, LayoutConfig and OnboardingConfig below.
     */
    @Provides
    @Singleton
    fun provideBannerConfig(abService: AbService): BannerConfig = BannerConfigImpl(abService)

    /**
     * The AlarmManager comes from the system, not from the graph. It is looked up once, when this
     * singleton is first created.
     */
    @Provides
    @Singleton
    fun provideNotificationService(
        context: Context,
        userProfileService: UserProfileService,
        appCallbacksService: AppCallbacksService,
        eventService: EventService,
        storage: Storage,
        activityProvider: ActivityProvider
    ): NotificationService {
        // With a non-null cast, a null or differently typed result from getSystemService makes
        // this provider throw. Every service that depends on NotificationService then fails to
        // inject.
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The AlarmManager goes in fifth, between eventService and storage, to match the
        // constructor's order.
        return NotificationServiceImpl(
            context,
            userProfileService,
            appCallbacksService,
            eventService,
            manager,
            storage,
            activityProvider
        )
    }

    /**
     * SubscriptionConfig is the local name for GoogleAvailabilityService and is built from
     * AbService alone.
     */
    @Provides
    @Singleton
    fun provideSubscriptionConfig(abService: AbService): SubscriptionConfig = SubscriptionConfigImpl(abService)

    /**
     * Eighteen providers in this module take AbService, so none of its own inputs may depend on
     * any of them, directly or indirectly. UserProfileService and LocalisationService are
     * therefore built before it.
     */
    @Provides
    @Singleton
    fun provideAbService(
        context: Context,
        userProfileService: UserProfileService,
        storage: Storage,
        apiClient: DefaultApi,
        workerExecutor: WorkerExecutor,
        appCallbacksService: AppCallbacksService,
        localisationService: LocalisationService
    ): AbService =
        AbServiceImpl(
            context,
            userProfileService,
            storage,
            apiClient,
            workerExecutor,
            appCallbacksService,
            localisationService
        )

    /**
     * AlarmEventsService wraps the AlarmService singleton together with PacificService, which
     * comes from outside this module. WearClient is its consumer here.
     */
    @Provides
    @Singleton
    fun provideAlarmEventsService(alarmService: AlarmService, pacificService: PacificService): AlarmEventsService =
        AlarmEventsServiceImpl(alarmService, pacificService)

    /**
     * AlarmService has no dependencies, so creating it resolves nothing else in the graph.
     */
    @Provides
    @Singleton
    fun provideAlarmService(): AlarmService = AlarmServiceImpl()

    /**
     * The constructor order differs from the parameters: context, api, the two executors, then
     * albumService and analyticsEventService. ContentApi is strings.Api, a different type from the
     * DefaultApi used by the profile, auth and AbService providers.
     */
    @Provides
    @Singleton
    fun provideDownloadManager(
        context: Context,
        albumService: AlbumService,
        api: ContentApi,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor,
        analyticsEventService: AnalyticsEventService
    ): DownloadManager =
        DownloadManagerImpl(context, api, workerExecutor, mainExecutor, albumService, analyticsEventService)

    /**
     * Because AlbumService needs AbService, the download chain under PlaybackService also reaches
     * AbService and, through it, UserProfileService.
     */
    @Provides
    @Singleton
    fun provideAlbumService(context: Context, abService: AbService): AlbumService =
        AlbumServiceImpl(context, abService)

    @Provides
    @Singleton
    fun providePromoConfig(abService: AbService): PromoConfig = PromoConfigImpl(abService)

    /**
     * Combines the PlaybackService singleton with the BackgroundModeService instance that is built
     * from Storage further down.
     */
    @Provides
    @Singleton
    fun provideBackgroundPlaybackController(
        context: Context,
        playbackService: PlaybackService,
        backgroundModeService: BackgroundModeService
    ): BackgroundPlaybackController =
        BackgroundPlaybackControllerImpl(context, playbackService, backgroundModeService)

    /**
     * AuthService gets both executors, as UserProfileService, DownloadManager and
     * LocalisationService do. The executors are not bound in this module.
     */
    @Provides
    @Singleton
    fun provideAuthService(
        apiClient: DefaultApi,
        userProfileService: UserProfileService,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor
    ): AuthService = AuthServiceImpl(apiClient, userProfileService, workerExecutor, mainExecutor)

    /**
     * CardsService ties the playback singleton to UserStatusService. Requesting it therefore
     * builds both the playback chain and the status inputs.
     */
    @Provides
    @Singleton
    fun provideCardsService(
        playbackService: PlaybackService,
        healthDataHolder: HealthDataHolder,
        motionDataHolder: MotionDataHolder,
        userStatusService: UserStatusService,
        abService: AbService,
        stringResolver: StringResolver
    ): CardsService =
        CardsServiceImpl(
            playbackService,
            healthDataHolder,
            motionDataHolder,
            userStatusService,
            abService,
            stringResolver
        )

    /**
     * Needs only Storage. BackgroundPlaybackController is its one consumer in this module.
     */
    @Provides
    @Singleton
    fun provideBackgroundModeService(storage: Storage): BackgroundModeService = BackgroundModeServiceImpl(storage)

    @Provides
    @Singleton
    fun provideCampaignConfig(abService: AbService): CampaignConfig = CampaignConfigImpl(abService)

    /**
     * FeedbackService, IntroService and InviteService below take the same three inputs, context,
     * storage and abService, in the same order.
     */
    @Provides
    @Singleton
    fun provideReviewService(context: Context, storage: Storage, abService: AbService): ReviewService =
        ReviewServiceImpl(context, storage, abService)

    /**
     * EventService has no dependencies. UserProfileService, NotificationService, TutorialService
     * and PlaybackTracker all receive this one shared instance.
     */
    @Provides
    @Singleton
    fun provideEventService(): EventService = EventServiceImpl()

    @Provides
    @Singleton
    fun provideFeedbackService(context: Context, storage: Storage, abService: AbService): FeedbackService =
        FeedbackServiceImpl(context, storage, abService)

    /**
     * FreemiumService needs UserProfileService alongside AbService. WearClient consumes it.
     */
    @Provides
    @Singleton
    fun provideFreemiumService(
        context: Context,
        storage: Storage,
        abService: AbService,
        userProfileService: UserProfileService
    ): FreemiumService = FreemiumServiceImpl(context, storage, abService, userProfileService)

    /**
     * DeviceStorage is built from Context alone, and no provider in this module consumes it.
     */
    @Provides
    @Singleton
    fun provideDeviceStorage(context: Context): DeviceStorage = DeviceStorageImpl(context)

    @Provides
    @Singleton
    fun provideIntroService(context: Context, storage: Storage, abService: AbService): IntroService =
        IntroServiceImpl(context, storage, abService)

    @Provides
    @Singleton
    fun provideInviteService(context: Context, storage: Storage, abService: AbService): InviteService =
        InviteServiceImpl(context, storage, abService)

    /**
     * LocalisationService is an input of AbService, so it must not depend on AbService or on
     * anything that does. All six of its inputs come from outside this module.
     */
    @Provides
    @Singleton
    fun provideLocalisationService(
        context: Context,
        api: ContentApi,
        appCallbacksService: AppCallbacksService,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor,
        storage: Storage
    ): LocalisationService =
        LocalisationServiceImpl(context, api, appCallbacksService, workerExecutor, mainExecutor, storage)

    @Provides
    fun provideMediaClient(context: Context): MediaClient = MediaClientImpl(context)

    @Provides
    @Singleton
    fun provideLayoutConfig(abService: AbService): LayoutConfig = LayoutConfigImpl(abService)

    /**
     * SubscriptionService is the local name for OfferConfigService. It reads both Storage and
     * ConstantStorage alongside AbService.
     */
    @Provides
    @Singleton
    fun provideSubscriptionService(
        abService: AbService,
        storage: Storage,
        constantStorage: ConstantStorage
    ): SubscriptionService = SubscriptionServiceImpl(abService, storage, constantStorage)

    /**
     * The mapper is constructed here rather than injected. The singleton OnboardingConfig
     * therefore owns the only OnboardingWelcomeMapper this module creates.
     */
    @Provides
    @Singleton
    fun provideOnboardingConfig(abService: AbService): OnboardingConfig =
        OnboardingConfigImpl(abService, OnboardingWelcomeMapper())

    // The maintenance screen's listener and the activity tracker that MidadexApp registers.
    @Provides
    @Singleton
    fun provideMaintenanceController(
        userProfileService: UserProfileService,
        appCallbacksService: AppCallbacksService
    ): MaintenanceController = MaintenanceController(userProfileService, appCallbacksService)

    /**
     * Built from ActivityProvider alone, the same binding that NotificationService receives.
     */
    @Provides
    @Singleton
    fun provideMaintenanceCallbacks(activityProvider: ActivityProvider): MaintenanceLifecycleCallbacks =
        MaintenanceLifecycleCallbacks(activityProvider)
}
