package app.di2

import app.maintenance.ActivityProvider
import ab.AbService
import ab.AbServiceImpl
import account.AccountService
import account.AccountServiceImpl
import app.alarm.AlarmEventsService
import alarm.AlarmEventsServiceImpl
import app.alarm.AlarmService
import alarm.AlarmServiceImpl
import album.AlbumService
import album.AlbumServiceImpl
import album.DownloadManager
import album.DownloadManagerImpl
import app.alerts.AlertManager
import analytics.AnalyticsEventService
import analytics.EventService
import analytics.EventServiceImpl
import android.app.AlarmManager
import android.content.Context
import app.auth.AuthService
import auth.AuthServiceImpl
import media.notification.BackgroundModeService
import background.BackgroundModeServiceImpl
import background.BackgroundPlaybackController
import background.BackgroundPlaybackControllerImpl
import banner.BannerConfig
import banner.BannerConfigImpl
import callbacks.AppCallbacksService
import campaigns.CampaignConfig
import campaigns.CampaignConfigImpl
import cards.CardsService
import cards.CardsServiceImpl
import com.midadex.midadex.bl.wear.WearClient
import com.midadex.midadex.bl.wear.WearClientImpl
import com.midadex.midadex.bl.weather.WeatherService
import com.midadex.midadex.specs.OnboardingWelcomeMapper
import connectors.Connector
import app.presenter.MainExecutor
import app.presenter.StringResolver
import app.presenter.WorkerExecutor
import feedback.FeedbackService
import feedback.FeedbackServiceImpl
import util.TimeFormatter
import app.model.FreemiumService
import freemium.FreemiumServiceImpl
import app.activity.HealthDataHolder
import app.activity.HealthDataProcessor
import app.activity.MotionDataHolder
import intro.IntroService
import intro.IntroServiceImpl
import invite.InviteService
import invite.InviteServiceImpl
import io.swagger.client.api.DefaultApi
import launcher.PlaybackLauncher
import launcher.PlaybackLauncherImpl
import layout.LayoutConfig
import layout.LayoutConfigImpl
import localisation.ContentApi
import strings.LocalisationService
import localisation.LocalisationServiceImpl
import location.LocationService
import app.audio.MediaClient
import media.MediaClientImpl
import app.notify.NotificationService
import notifications.NotificationServiceImpl
import onboarding.OnboardingConfig
import onboarding.OnboardingConfigImpl
import app.sync.PacificService
import permissions.Permissions
import playback.PlaybackService
import playback.PlaybackServiceImpl
import app.pomodoro.PomodoroService
import pomodoro.PomodoroServiceImpl
import app.profile.UserProfileService
import profile.UserProfileServiceImpl
import promo.PromoConfig
import promo.PromoConfigImpl
import review.ReviewService
import review.ReviewServiceImpl
import scenarios.ScenariosService
import scenarios.ScenariosServiceImpl
import settings.SettingsService
import settings.SettingsServiceImpl
import app.status.StatusStringService
import status.StatusStringServiceImpl
import app.status.TimeService
import status.TimeServiceImpl
import status.UserStatusService
import status.UserStatusServiceImpl
import app.prefs.ConstantStorage
import storage.DeviceStorage
import storage.DeviceStorageImpl
import app.prefs.Storage
import subscription.SubscriptionConfig
import subscription.SubscriptionConfigImpl
import subscription.SubscriptionService
import subscription.SubscriptionServiceImpl
import sleep.timer.TimerService
import timer.TimerServiceImpl
import tracking.PlaybackTracker
import tracking.PlaybackTrackerImpl
import tutorial.TutorialService
import tutorial.TutorialServiceImpl

/**
 * Core services and long-lived managers.
 */
class ServiceModule {

    /**
     * This class keeps no state, so every provide call builds a new instance. Sharing one service
     * across the app depends on the caller invoking each provider once. The arguments follow the
     * PlaybackServiceImpl constructor's order, not this parameter list. The types all differ, so a
     * wrong order fails to compile rather than swapping values.
     */
    fun providePlaybackService(
        storage: Storage,
        userProfileService: UserProfileService,
        mediaClient: MediaClient,
        abService: AbService,
        appCallbacksService: AppCallbacksService,
        downloadManager: DownloadManager
    ): PlaybackService =
        PlaybackServiceImpl(storage, mediaClient, abService, downloadManager, userProfileService, appCallbacksService)

    fun providePomodoroService(abService: AbService): PomodoroService = PomodoroServiceImpl(abService)

    /**
     * ScenariosService needs a built PlaybackService. PlaybackService must not take a
     * ScenariosService, or the two could not be constructed.
     */
    fun provideScenariosService(
        playbackService: PlaybackService,
        analyticsEventService: AnalyticsEventService,
        storage: Storage,
        context: Context,
        abService: AbService
    ): ScenariosService =
        ScenariosServiceImpl(playbackService, analyticsEventService, storage, context, abService)

    fun providePlaybackTracker(playbackService: PlaybackService, eventService: EventService): PlaybackTracker =
        PlaybackTrackerImpl(playbackService, eventService)

    fun providePlaybackLauncher(
        context: Context,
        playbackService: PlaybackService,
        storage: Storage,
        permissions: Permissions
    ): PlaybackLauncher = PlaybackLauncherImpl(context, playbackService, storage, permissions)

    fun provideSettingsService(storage: Storage): SettingsService = SettingsServiceImpl(storage)

    /**
     * This depends on PlaybackService, ScenariosService and TimerService. It therefore sits
     * downstream of AbService, DownloadManager and NotificationService. WearClient in turn takes
     * this service, so none of those may depend on StatusStringService or WearClient.
     */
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
     * No dependencies, so this can be built at any point in the graph.
     */
    fun provideTimeService(): TimeService = TimeServiceImpl()

    /**
     * TimerService needs NotificationService, which needs UserProfileService. StatusStringService
     * takes this timer, so the chain runs notification, then timer, then status string, then wear
     * client.
     */
    fun provideTimerService(
        notificationService: NotificationService,
        context: Context,
        storage: Storage,
        analyticsEventService: AnalyticsEventService
    ): TimerService = TimerServiceImpl(notificationService, context, storage, analyticsEventService)

    /**
     * Tutorial depends on both PomodoroService and DownloadManager. Each of those reaches
     * AbService, so AbService is built before this.
     */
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
     * No AbService here. AbService itself takes a UserProfileService, so adding it would close a
     * cycle.
     */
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

    fun provideAccountService(storage: Storage, userProfileService: UserProfileService): AccountService =
        AccountServiceImpl(storage, userProfileService)

    /**
     * UserStatusService is built without PlaybackService or AbService. CardsService pulls in both,
     * together with this service.
     */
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

    /**
     * The wildcard suppression makes the Java signature Set<Connector> instead of Set<? extends
     * Connector>. Without it, a lookup by the exact type Set<Connector> would not match this
     * parameter. Context comes first here but last in the WearClientImpl call.
     */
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

    fun provideBannerConfig(abService: AbService): BannerConfig = BannerConfigImpl(abService)

    fun provideNotificationService(
        context: Context,
        userProfileService: UserProfileService,
        appCallbacksService: AppCallbacksService,
        eventService: EventService,
        storage: Storage,
        activityProvider: ActivityProvider
    ): NotificationService {
        // getSystemService returns a nullable Object. The hard cast throws here, when the service
        // is built, if no AlarmManager comes back. The failure then never surfaces later inside
        // NotificationServiceImpl.
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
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

    fun provideSubscriptionConfig(abService: AbService): SubscriptionConfig = SubscriptionConfigImpl(abService)

    /**
     * AbService needs UserProfileService and LocalisationService, and most providers in this class
     * take AbService. Keep those two, and anything they pull in, free of AbService. Otherwise the
     * graph gains a cycle that cannot be built. UserProfileService currently reaches only the API
     * client, storages, AlertManager, executors and EventService. LocalisationService reaches only
     * context, ContentApi, callbacks, executors and storage.
     */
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

    fun provideAlarmEventsService(alarmService: AlarmService, pacificService: PacificService): AlarmEventsService =
        AlarmEventsServiceImpl(alarmService, pacificService)

    fun provideAlarmService(): AlarmService = AlarmServiceImpl()

    /**
     * albumService moves to fifth position in the DownloadManagerImpl call. AlbumService itself
     * needs AbService, so a DownloadManager can only be built after AbService. That carries over
     * to PlaybackService and TutorialService, which both take a DownloadManager.
     */
    fun provideDownloadManager(
        context: Context,
        albumService: AlbumService,
        api: ContentApi,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor,
        analyticsEventService: AnalyticsEventService
    ): DownloadManager =
        DownloadManagerImpl(context, api, workerExecutor, mainExecutor, albumService, analyticsEventService)

    fun provideAlbumService(context: Context, abService: AbService): AlbumService =
        AlbumServiceImpl(context, abService)

    fun providePromoConfig(abService: AbService): PromoConfig = PromoConfigImpl(abService)

    fun provideBackgroundPlaybackController(
        context: Context,
        playbackService: PlaybackService,
        backgroundModeService: BackgroundModeService
    ): BackgroundPlaybackController =
        BackgroundPlaybackControllerImpl(context, playbackService, backgroundModeService)

    fun provideAuthService(
        apiClient: DefaultApi,
        userProfileService: UserProfileService,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor
    ): AuthService = AuthServiceImpl(apiClient, userProfileService, workerExecutor, mainExecutor)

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

    fun provideBackgroundModeService(storage: Storage): BackgroundModeService = BackgroundModeServiceImpl(storage)

    fun provideCampaignConfig(abService: AbService): CampaignConfig = CampaignConfigImpl(abService)

    fun provideReviewService(context: Context, storage: Storage, abService: AbService): ReviewService =
        ReviewServiceImpl(context, storage, abService)

    /**
     * No dependencies. UserProfileService and the tracker can take it without ordering
     * constraints.
     */
    fun provideEventService(): EventService = EventServiceImpl()

    fun provideFeedbackService(context: Context, storage: Storage, abService: AbService): FeedbackService =
        FeedbackServiceImpl(context, storage, abService)

    fun provideFreemiumService(
        context: Context,
        storage: Storage,
        abService: AbService,
        userProfileService: UserProfileService
    ): FreemiumService = FreemiumServiceImpl(context, storage, abService, userProfileService)

    fun provideDeviceStorage(context: Context): DeviceStorage = DeviceStorageImpl(context)

    fun provideIntroService(context: Context, storage: Storage, abService: AbService): IntroService =
        IntroServiceImpl(context, storage, abService)

    fun provideInviteService(context: Context, storage: Storage, abService: AbService): InviteService =
        InviteServiceImpl(context, storage, abService)

    fun provideLocalisationService(
        context: Context,
        api: ContentApi,
        appCallbacksService: AppCallbacksService,
        workerExecutor: WorkerExecutor,
        mainExecutor: MainExecutor,
        storage: Storage
    ): LocalisationService =
        LocalisationServiceImpl(context, api, appCallbacksService, workerExecutor, mainExecutor, storage)

    fun provideMediaClient(context: Context): MediaClient = MediaClientImpl(context)

    fun provideLayoutConfig(abService: AbService): LayoutConfig = LayoutConfigImpl(abService)

    fun provideSubscriptionService(
        abService: AbService,
        storage: Storage,
        constantStorage: ConstantStorage
    ): SubscriptionService = SubscriptionServiceImpl(abService, storage, constantStorage)

    /**
     * A new OnboardingWelcomeMapper is created on every call, so configs from separate calls never
     * share a mapper.
     */
    fun provideOnboardingConfig(abService: AbService): OnboardingConfig =
        OnboardingConfigImpl(abService, OnboardingWelcomeMapper())
}
