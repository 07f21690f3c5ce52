/*
 * Builds an application object graph and a tree of nested injectors that fill the fields of the
 * app object, two services, the root activity and many screen controllers. Builder gathers the
 * modules, and AppComponentImpl wires every app-wide provider once, inside its constructor.
 * SessionComponentImpl adds providers for one ActivityModule, FeatureComponentImpl hands out
 * screen injectors, and some of those hand out child injectors. Children never copy providers:
 * they read the public provider fields of their parents, so a DoubleCheck-wrapped object is one
 * instance per owning component, shared by every descendant. Calls go top down: build(), then
 * appSubcomponentFactory, then featureComponent, then a screen factory, then inject.
 */
package app.di;

import app.di2.ActivityModule;
import app.di2.ActivityModule_ProvideAdjustActivityServiceFactory;
import app.di2.ActivityModule_ProvideCardsControllerFactory;
import app.di2.ActivityModule_ProvideDirectLinkServiceFactory;
import app.di2.ActivityModule_ProvideLinkHandlerFactory;
import app.di2.ActivityModule_ProvideLinkServiceFactory;
import app.di2.ActivityModule_ProvideLoadingIndicatorFactory;
import app.di2.ActivityModule_ProvideOfferServiceFactory;
import app.di2.ActivityModule_ProvidePersonalisationServiceFactory;
import app.di2.ActivityModule_ProvidePurchaseCacheFactory;
import app.di2.ActivityModule_ProvidePurchaseFlowFactory;
import app.di2.ActivityModule_ProvideRootNavigatorFactory;
import app.di2.ActivityModule_ProvideRootRouterFactory;
import app.di2.ActivityModule_ProvideSignInHelperFactory;
import app.di2.ActivityModule_ProvideStoreServiceFactory;
import app.di2.AnalyticsModule;
import app.di2.AnalyticsModule_ProvideAdjustServiceFactory;
import app.di2.AnalyticsModule_ProvideAnalyticsFactory;
import app.di2.AnalyticsModule_ProvideEventUploaderFactory;
import app.di2.AnalyticsModule_ProvideFeatureFlagsFactory;
import app.di2.AnalyticsModule_ProvideNotificationServiceFactory;
import app.di2.AnalyticsModule_ProvideSessionTrackerFactory;
import app.di2.AppModule;
import app.di2.AppModule_ProvideAdjustConfigFactory;
import app.di2.AppModule_ProvideAlertManagerFactory;
import app.di2.AppModule_ProvideAppInfoFactory;
import app.di2.AppModule_ProvideAppPreferencesFactory;
import app.di2.AppModule_ProvideAppRouterFactory;
import app.di2.AppModule_ProvideBuildInfoFactory;
import app.di2.AppModule_ProvideCardsSourceFactory;
import app.di2.AppModule_ProvideContextFactory;
import app.di2.AppModule_ProvideDeviceInfoFactory;
import app.di2.AppModule_ProvideDialogManagerFactory;
import app.di2.AppModule_ProvideOfferRepositoryFactory;
import app.di2.AppModule_ProvideShareHelperFactory;
import app.di2.AppModule_ProvideSharedPreferencesFactory;
import app.di2.AppModule_ProvideUploadQueueFactory;
import app.di2.FeatureModule;
import app.di2.NetworkModule;
import app.di2.NetworkModule_ProvideApiClientFactory;
import app.di2.NetworkModule_ProvideBackgroundDispatcherFactory;
import app.di2.NetworkModule_ProvideConverterFactory;
import app.di2.NetworkModule_ProvideDefaultApiFactory;
import app.di2.NetworkModule_ProvideHttpClientBuilderFactory;
import app.di2.NetworkModule_ProvideJsonConfigFactory;
import app.di2.NetworkModule_ProvideLocalisationApiFactory;
import app.di2.NetworkModule_ProvideMainDispatcherFactory;
import app.di2.NetworkModule_ProvideNetworkConfigFactory;
import app.di2.PacificModule;
import app.di2.PacificModule_ProvideCloudApiFactory;
import app.di2.PacificModule_ProvideCloudConfigFactory;
import app.di2.PacificModule_ProvideHealthDataHolderFactory;
import app.di2.PacificModule_ProvideHealthDataProcessorFactory;
import app.di2.PacificModule_ProvideLoggerTreeFactory;
import app.di2.PacificModule_ProvideMusicCatalogFactory;
import app.di2.PacificModule_ProvidePacificFactory;
import app.di2.PacificModule_ProvidePathResolverFactory;
import app.di2.ServiceModule;
import app.di2.ServiceModule_ProvideAlarmSchedulerFactory;
import app.di2.ServiceModule_ProvideAudioSettingsFactory;
import app.di2.ServiceModule_ProvideBillingRepositoryFactory;
import app.di2.ServiceModule_ProvideCatalogCacheFactory;
import app.di2.ServiceModule_ProvideCatalogRepositoryFactory;
import app.di2.ServiceModule_ProvideDebugMotionServiceFactory;
import app.di2.ServiceModule_ProvideDeviceIdentityFactory;
import app.di2.ServiceModule_ProvideEventTrackerFactory;
import app.di2.ServiceModule_ProvideFreemiumServiceFactory;
import app.di2.ServiceModule_ProvideGetOfferDataByIdFactory;
import app.di2.ServiceModule_ProvideIdleTimerServiceFactory;
import app.di2.ServiceModule_ProvideInsightsServiceFactory;
import app.di2.ServiceModule_ProvideInterestSettingsProviderFactory;
import app.di2.ServiceModule_ProvideIntroStateStoreFactory;
import app.di2.ServiceModule_ProvideLocalisationServiceFactory;
import app.di2.ServiceModule_ProvideLocationTrackerFactory;
import app.di2.ServiceModule_ProvideMainInterestsControllerFactory;
import app.di2.ServiceModule_ProvideMaintenanceServiceFactory;
import app.di2.ServiceModule_ProvideMediaClientFactory;
import app.di2.ServiceModule_ProvideModelMapperFactory;
import app.di2.ServiceModule_ProvideMotionDataCollectorFactory;
import app.di2.ServiceModule_ProvideOnboardingStateStoreFactory;
import app.di2.ServiceModule_ProvidePermissionManagerFactory;
import app.di2.ServiceModule_ProvidePersonalisationStoreFactory;
import app.di2.ServiceModule_ProvidePlayerRepositoryFactory;
import app.di2.ServiceModule_ProvideReminderSchedulerFactory;
import app.di2.ServiceModule_ProvideScenarioFactoryFactory;
import app.di2.ServiceModule_ProvideScenarioMaintenanceServiceFactory;
import app.di2.ServiceModule_ProvideSoundSettingsFactory;
import app.di2.ServiceModule_ProvideStateCacheFactory;
import app.di2.ServiceModule_ProvideStateImpactServiceFactory;
import app.di2.ServiceModule_ProvideStateRepositoryFactory;
import app.di2.ServiceModule_ProvideStateSourceFactory;
import app.di2.ServiceModule_ProvideStateSyncServiceFactory;
import app.di2.ServiceModule_ProvideStatsServiceFactory;
import app.di2.ServiceModule_ProvideUpdateOfferServiceFactory;
import app.di2.ServiceModule_ProvideUsageReporterFactory;
import app.di2.ServiceModule_ProvideUserRepositoryFactory;
import app.di2.ServiceModule_ProvideWeatherDataSourceFactory;
import app.di2.ServiceModule_ProvideWearClientFactory;
import app.di2.ServiceProviderModule;
import app.di2.ServiceProviderModule_ProvideLocationServiceFactory;
import app.di2.ServiceProviderModule_ProvideMaintenanceSchedulerFactory;
import app.di2.ServiceProviderModule_ProvidePresetCatalogFactory;
import app.di2.ServiceProviderModule_ProvidePresetManagerFactory;
import app.di2.ServiceProviderModule_ProvidePresetStoreFactory;
import app.di2.ServiceProviderModule_ProvideScenarioNotifyServiceFactory;
import app.di2.ServiceProviderModule_ProvideSupportServiceFactory;
import app.di2.ServiceProviderModule_ProvideWeatherServiceFactory;
import app.di2.ServiceProviderModule_ProvideWeatherTrackerFactory;

import android.content.Context;
import android.content.SharedPreferences;

import com.midadex.core.CloudApi;
import com.midadex.core.LoggerTree;
import com.midadex.core.Pacific;
import com.midadex.core.PathResolver;
import com.midadex.midadex.application.MidadexApp;
import com.midadex.midadex.bl.wear.WearClient;
import com.midadex.midadex.bl.weather.WeatherService;
import com.midadex.midadex.common.analytics.AdjustActivityService;
import com.midadex.midadex.common.analytics.AdjustService;
import com.midadex.midadex.common.analytics.Analytics;
import com.midadex.midadex.common.analytics.SessionTracker;
import com.midadex.midadex.services.audio.service.MediaService;
import com.midadex.midadex.services.wear.ListenerServiceFromWear;
import com.midadex.midadex.use_cases.auth.control.AuthPresenter;
import com.midadex.midadex.use_cases.onboarding.v2.OnboardingV2Controller;
import com.midadex.midadex.use_cases.onboarding.v2.OnboardingV2Controller_MembersInjector;
import com.midadex.midadex.use_cases.onboarding.v2.OnboardingV2Injector;
import com.midadex.midadex.use_cases.onboarding.v2.OnboardingV2Module;
import com.midadex.midadex.use_cases.onboarding.v2.OnboardingV2Module_ModeFactory;
import com.midadex.midadex.use_cases.onboarding.v2.OnboardingV2Presenter;
import com.midadex.midadex.use_cases.root.RootActivity;
import com.midadex.midadex.use_cases.sound_control.SoundControlController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import io.swagger.client.ApiClient;
import io.swagger.client.api.DefaultApi;

import java.util.Set;

/**
 * Dagger component wiring the application graph and its screen subcomponents.
 */
public final class AppComponent2 {
    /**
     * Each call returns a new, empty Builder. Two builders built separately give two graphs that
     * share no singletons, because every scoped provider lives inside the AppComponentImpl that
     * its build() creates.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the seven modules. Only AppModule has a setter and is required; the other six are
     * public fields that build() fills with fresh instances when they are left null.
     */
    public static final class Builder {
        /**
         * Required: build() rejects a null value here, because the AppModule supplies the Context
         * that sits at the root of the graph.
         */
        public AppModule appModule;
        /**
         * Optional, like the five fields below it. A module assigned here before build() is used
         * as given and replaces the default instance that build() would otherwise create.
         */
        public ServiceModule serviceModule;
        public PacificModule pacificModule;
        public ServiceProviderModule serviceProviderModule;
        public NetworkModule networkModule;
        public AnalyticsModule analyticsModule;
        /**
         * Declared with its package-qualified type. In initialize it feeds only the wear
         * providers: the companion router and the message listener whose set is handed to
         * WearClient.
         */
        public wear.WearConnectionModule wearConnectionModule;

        /**
         * Stores the module after Preconditions.checkNotNull, which throws NullPointerException on
         * null, so a bad value fails at this call rather than later inside build(). Returns this
         * so calls can chain.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Fills in defaults and constructs the component. All wiring happens during this call, but
         * no DoubleCheck-wrapped object exists yet: each is created on the first get() of its
         * provider.
         */
        public AppComponent build() {
            // Throws IllegalStateException naming AppModule when appModule() was never called. The
            // check runs before any default module is created, so a failed build leaves the
            // builder as it was.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            // Each null check lets a module supplied by the caller win; only a missing module gets
            // a new instance made with its no-argument constructor.
            if(this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }

            if(this.pacificModule == null) {
                this.pacificModule = new PacificModule();
            }

            if(this.serviceProviderModule == null) {
                this.serviceProviderModule = new ServiceProviderModule();
            }

            if(this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            if(this.analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }

            // The wear module gets a default like the others and is passed last to the component
            // constructor.
            if(this.wearConnectionModule == null) {
                this.wearConnectionModule = new wear.WearConnectionModule();
            }

            // Passes the modules positionally to the AppComponentImpl constructor, which runs
            // initialize, so the returned component already has every app provider wired. Calling
            // build() again makes a second, independent component from the same module objects,
            // with its own singletons.
            return new AppComponentImpl(this.appModule, this.serviceModule, this.pacificModule, this.serviceProviderModule, this.networkModule, this.analyticsModule, this.wearConnectionModule);
        }

        public Builder() {
        }
    }

    /**
     * Holds the app-wide providers, nearly all wrapped in DoubleCheck so each object is created
     * once on first get() and then reused. It exposes a few singletons directly, injects
     * MidadexApp, MediaService and ListenerServiceFromWear, and creates SessionComponentImpl
     * instances that read its provider fields. The provider fields are public and not final
     * because initialize assigns them after the object exists.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Scoped catalog repository, built from context, catalog cache, localisation API, both
         * dispatchers and feature flags; presenters for live events, alarms, reminders and the
         * screen flow read it.
         */
        public Provider<catalog.CatalogRepository> catalogRepositoryProvider;
        public Provider<statestore.StateSyncService> stateSyncServiceProvider;
        public Provider<freemium.FreemiumService> freemiumServiceProvider;
        public Provider<offers.UpdateOfferService> updateOfferServiceProvider;
        public Provider<device.DeviceInfo> deviceInfoProvider;
        public Provider<intro.IntroStateStore> introStateStoreProvider;
        public Provider<services.LocationService> locationServiceProvider;
        public Provider<alarmscheduling.AlarmScheduler> alarmSchedulerProvider;
        public Provider<WeatherService> weatherServiceProvider;
        public Provider<ui.DialogManager> dialogManagerProvider;
        public Provider<SessionTracker> sessionTrackerProvider;
        public Provider<maintenance.MaintenanceScheduler> maintenanceSchedulerProvider;
        public Provider<locationtracking.LocationTracker> locationTrackerProvider;
        public Provider<insights.InsightsService> insightsServiceProvider;
        public Provider<idle.IdleTimerService> idleTimerServiceProvider;
        public Provider<personalisation.PersonalisationStore> personalisationStoreProvider;
        public Provider<onboardingstate.OnboardingStateStore> onboardingStateStoreProvider;
        public Provider<reminderscheduling.ReminderScheduler> reminderSchedulerProvider;
        public Provider<Analytics> analyticsProvider;
        public Provider<stats.StatsService> statsServiceProvider;
        public Provider<adjust.AdjustConfig> adjustConfigProvider;
        public Provider<support.SupportService> supportServiceProvider;
        public Provider<AdjustService> adjustServiceProvider;
        public Provider<usage.UsageReporter> usageReporterProvider;
        public Provider<startup.BuildInfo> buildInfoProvider;
        public Provider<linking.StateImpactService> stateImpactServiceProvider;
        public Provider<statestore.StateCache> stateCacheProvider;
        public Provider<presets.PresetStore> presetStoreProvider;
        public Provider<interests.InterestSettingsProvider> interestSettingsProviderProvider;
        public Provider<permission.PermissionManager> permissionManagerProvider;
        public Provider<sharing.ShareHelper> shareHelperProvider;
        public Provider<platform.CloudConfig> cloudConfigProvider;
        public Provider<CloudApi> cloudApiProvider;
        public Provider<app.album.MusicCatalog> musicCatalogProvider;
        public Provider<PathResolver> pathResolverProvider;
        public Provider<LoggerTree> loggerTreeProvider;
        public Provider<Pacific> pacificProvider;
        public Provider<audio.AudioSettings> audioSettingsProvider;
        public Provider<audio.GetOfferDataById> getOfferDataByIdProvider;
        public Provider<soundsettings.SoundSettings> soundSettingsProvider;
        public Provider<debug.DebugMotionService> debugMotionServiceProvider;
        /**
         * Root of the graph. It is assigned first in initialize because most factories below take
         * it, and a factory given this field before assignment would capture null.
         */
        public Provider<Context> contextProvider;
        public Provider<app.activity.HealthDataProcessor> healthDataProcessorProvider;
        public Provider<SharedPreferences> sharedPreferencesProvider;
        public Provider<base.OfferRepository> offerRepositoryProvider;
        public Provider<storage.AppPreferences> appPreferencesProvider;
        public Provider<statestore.StateRepository> stateRepositoryProvider;
        public Provider<network.NetworkConfig> networkConfigProvider;
        public Provider<debug.MotionDataCollector> motionDataCollectorProvider;
        public Provider<platform.EventTracker> eventTrackerProvider;
        public Provider<companion.WearCompanionRouter> wearCompanionRouterProvider;
        public Provider<storage.DeviceIdentity> deviceIdentityProvider;
        public Provider<messaging.WearMessageListener> wearMessageListenerProvider;
        public Provider<network.HttpClientBuilder> httpClientBuilderProvider;
        /**
         * Provider of a one-element set that holds the scoped wear message listener; WearClient
         * receives it as its listener collection.
         */
        public Provider<Set<messaging.WearMessageListener>> setOfWearMessageListenerProvider;
        /**
         * Holds a provider of OkHttp's HttpLoggingInterceptor that needs only the network module;
         * the ApiClient factory takes it together with the HTTP client builder and JSON config.
         */
        public Provider<okhttp3.logging.HttpLoggingInterceptor> converterProvider;
        public Provider<presets.PresetCatalog> presetCatalogProvider;
        public Provider<network.JsonConfig> jsonConfigProvider;
        public Provider<presets.PresetManager> presetManagerProvider;
        public Provider<ApiClient> apiClientProvider;
        public Provider<scenarios.ScenarioFactory> scenarioFactoryProvider;
        public Provider<DefaultApi> defaultApiProvider;
        public Provider<WearClient> wearClientProvider;
        public Provider<storage.AppInfo> appInfoProvider;
        public Provider<upload.UploadQueue> uploadQueueProvider;
        public Provider<base.MainDispatcher> mainDispatcherProvider;
        public Provider<platform.EventUploader> eventUploaderProvider;
        public Provider<app.alerts.AlertManager> alertManagerProvider;
        public Provider<app.notify.NotificationService> notificationServiceProvider;
        public Provider<base.BackgroundDispatcher> backgroundDispatcherProvider;
        public Provider<app.activity.HealthDataHolder> healthDataHolderProvider;
        public Provider<user.UserRepository> userRepositoryProvider;
        public Provider<weatherdata.WeatherDataSource> weatherDataSourceProvider;
        public Provider<billing.BillingRepository> billingRepositoryProvider;
        public Provider<weathertracking.WeatherTracker> weatherTrackerProvider;
        public Provider<localisation.LocalisationApi> localisationApiProvider;
        public Provider<services.ScenarioNotifyService> scenarioNotifyServiceProvider;
        public Provider<app.status.CardsSource> cardsSourceProvider;
        public Provider<idle.ScenarioMaintenanceService> scenarioMaintenanceServiceProvider;
        public Provider<strings.LocalisationService> localisationServiceProvider;
        public Provider<routing.AppRouter> appRouterProvider;
        /**
         * The only single-object provider in this class without DoubleCheck, so every get() runs
         * its factory again and nothing is cached. FreemiumService receives this provider itself,
         * and mediaClient() below makes MediaClient values the same unscoped way.
         */
        public Provider<app.audio.MediaClient> mediaClientProvider;
        public Provider<maininterests.MainInterestsController> mainInterestsControllerProvider;
        public Provider<analytics.events.StateSource> stateSourceProvider;
        public Provider<mapping.ModelMapper> modelMapperProvider;
        public Provider<catalog.CatalogCache> catalogCacheProvider;
        public Provider<maintenance.MaintenanceService> maintenanceServiceProvider;
        public Provider<platform.FeatureFlags> featureFlagsProvider;
        public Provider<playback.PlayerRepository> playerRepositoryProvider;
        /**
         * Self reference handed to each SessionComponentImpl, so session code can reach the app
         * providers through one field.
         */
        public final AppComponentImpl appComponentImpl = this;
        /**
         * Kept after construction because mediaClient() calls the module's provide method directly
         * at injection time, outside initialize.
         */
        public final ServiceModule serviceModule;

        /**
         * Exposes the Context from AppModule. The provider is scoped, so every call and every
         * injected member share one instance.
         */
        @Override
        public Context context() {
            return this.contextProvider.get();
        }

        /**
         * Members injection for the application object; injectMidadexApp sets the order.
         */
        @Override
        public void inject(MidadexApp midadexApp) {
            injectMidadexApp(midadexApp);
        }

        /**
         * Fills only the wear companion router. It is the same scoped instance that the wear
         * message listener was built around in initialize, so the service and the listener inside
         * WearClient's set share it.
         */
        @Override
        public void inject(ListenerServiceFromWear listenerServiceFromWear) {
            injectListenerServiceFromWear(listenerServiceFromWear);
        }

        /**
         * The first call creates the localisation service and, through its providers, the
         * localisation API, the ApiClient behind it, the HTTP client builder and network config
         * that ApiClient needs, and both dispatchers, unless earlier calls already built them.
         * Later calls return the same object.
         */
        @Override
        public strings.LocalisationService localisationService() {
            return this.localisationServiceProvider.get();
        }

        /**
         * Returns the same scoped SharedPreferences instance that AppPreferences was built from in
         * initialize.
         */
        @Override
        public SharedPreferences sharedPreferences() {
            return this.sharedPreferencesProvider.get();
        }

        @Override
        public void inject(MediaService mediaService) {
            injectMediaService(mediaService);
        }

        /**
         * Each call returns a new SessionComponentImpl with its own session-scoped providers, so
         * two calls give two StoreService, LinkService and LoadingIndicator instances while both
         * share every app singleton. A null ActivityModule throws NullPointerException before
         * anything is built.
         */
        @Override
        public AppSubcomponentFactory appSubcomponentFactory(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return new SessionComponentImpl(this.appComponentImpl, activityModule);
        }

        /**
         * Builds a new StartupTask on every call. Only injectMidadexApp calls it, so the app
         * object receives its own task, wired to the scoped user repository and cards source.
         */
        public final startup.StartupTask startupTask() {
            return new startup.StartupTask(this.userRepositoryProvider.get(), this.cardsSourceProvider.get());
        }

        /**
         * Also unscoped: every call wraps the singleton BuildInfo in a new logger.
         */
        public final startup.BuildInfoLogger buildInfoLogger() {
            return new startup.BuildInfoLogger(this.buildInfoProvider.get());
        }

        /**
         * Wires every app provider in one pass. Order is a rule here: each line passes provider
         * fields by value to a factory, so a field must be assigned on an earlier line than any
         * line that uses it; moving a line above one of its inputs would hand that factory null.
         * DoubleCheck defers each wrapped factory's work until the first get() on the provider.
         */
        public final void initialize(AppModule appModule, ServiceModule serviceModule, PacificModule pacificModule, ServiceProviderModule serviceProviderModule, NetworkModule networkModule, AnalyticsModule analyticsModule, wear.WearConnectionModule wearConnectionModule) {
            // Context comes first because most factories below take it, directly or through
            // preferences.
            this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
            // SharedPreferences needs Context, and AppPreferences on the next line needs
            // SharedPreferences. This chain then feeds the network config, the HTTP client builder
            // and many services and presenters.
            this.sharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModule, this.contextProvider));
            this.appPreferencesProvider = DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory.create(appModule, this.sharedPreferencesProvider));
            // The network config reads AppPreferences and Context, so it sits after both; the HTTP
            // client builder three lines down depends on it.
            this.networkConfigProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkConfigFactory.create(networkModule, this.appPreferencesProvider, this.contextProvider));
            // The event tracker takes only the service module, so its one rule is to precede its
            // first consumer, the HTTP client builder. It is the most widely read singleton: every
            // controller injector below sets it on the controller.
            this.eventTrackerProvider = DoubleCheck.provider(ServiceModule_ProvideEventTrackerFactory.create(serviceModule));
            // Device identity needs only Context and is wired here because the HTTP client builder
            // on the next line takes it.
            this.deviceIdentityProvider = DoubleCheck.provider(ServiceModule_ProvideDeviceIdentityFactory.create(serviceModule, this.contextProvider));
            // Four inputs, all assigned on the lines above: preferences, network config, event
            // tracker and device identity.
            this.httpClientBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientBuilderFactory.create(networkModule, this.appPreferencesProvider, this.networkConfigProvider, this.eventTrackerProvider, this.deviceIdentityProvider));
            // The converter and the JSON config on the next line have no inputs, but both must
            // precede ApiClient, which takes them along with the HTTP client builder.
            this.converterProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactory.create(networkModule));
            this.jsonConfigProvider = DoubleCheck.provider(NetworkModule_ProvideJsonConfigFactory.create(networkModule));
            this.apiClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiClientFactory.create(networkModule, this.httpClientBuilderProvider, this.converterProvider, this.jsonConfigProvider));
            // Worked chain for the first DefaultApi get(): DefaultApi needs ApiClient; ApiClient
            // needs the HTTP client builder, converter and JSON config; the builder needs
            // preferences, network config, event tracker and device identity; and network config
            // needs preferences and Context. Each is built once and reused by billing, weather,
            // support, the event uploader and the user repository.
            this.defaultApiProvider = DoubleCheck.provider(NetworkModule_ProvideDefaultApiFactory.create(networkModule, this.apiClientProvider));
            this.appInfoProvider = DoubleCheck.provider(AppModule_ProvideAppInfoFactory.create(appModule));
            // The main dispatcher has no inputs. The alert manager on the next line is the first
            // provider built on it.
            this.mainDispatcherProvider = DoubleCheck.provider(NetworkModule_ProvideMainDispatcherFactory.create(networkModule));
            this.alertManagerProvider = DoubleCheck.provider(AppModule_ProvideAlertManagerFactory.create(appModule, this.mainDispatcherProvider));
            // The background dispatcher is placed here because the user repository on the next
            // line takes it along with the main dispatcher.
            this.backgroundDispatcherProvider = DoubleCheck.provider(NetworkModule_ProvideBackgroundDispatcherFactory.create(networkModule));
            // The user repository takes seven providers, all assigned above: DefaultApi,
            // preferences, app info, alert manager, both dispatchers and the event tracker. It is
            // among the most shared singletons, read by billing, weather, Adjust config, the
            // preset manager, analytics and many presenters.
            this.userRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideUserRepositoryFactory.create(serviceModule, this.defaultApiProvider, this.appPreferencesProvider, this.appInfoProvider, this.alertManagerProvider, this.backgroundDispatcherProvider, this.mainDispatcherProvider, this.eventTrackerProvider));
            // Billing must follow the user repository, which it takes along with DefaultApi and
            // both dispatchers.
            this.billingRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideBillingRepositoryFactory.create(serviceModule, this.defaultApiProvider, this.userRepositoryProvider, this.backgroundDispatcherProvider, this.mainDispatcherProvider));
            // The localisation API is built from the same scoped ApiClient as DefaultApi, so both
            // share one client instance.
            this.localisationApiProvider = DoubleCheck.provider(NetworkModule_ProvideLocalisationApiFactory.create(networkModule, this.apiClientProvider));
            // The cards source takes only AppModule. Localisation, the state source, freemium,
            // session tracking, analytics and the startup task read it.
            this.cardsSourceProvider = DoubleCheck.provider(AppModule_ProvideCardsSourceFactory.create(appModule));
            this.localisationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideLocalisationServiceFactory.create(serviceModule, this.contextProvider, this.localisationApiProvider, this.cardsSourceProvider, this.backgroundDispatcherProvider, this.mainDispatcherProvider, this.appPreferencesProvider));
            // Not wrapped in DoubleCheck, so each get() on this provider runs the factory again
            // with the module and the current Context.
            this.mediaClientProvider = ServiceModule_ProvideMediaClientFactory.create(serviceModule, this.contextProvider);
            this.stateSourceProvider = DoubleCheck.provider(ServiceModule_ProvideStateSourceFactory.create(serviceModule, this.contextProvider, this.userRepositoryProvider, this.appPreferencesProvider, this.defaultApiProvider, this.backgroundDispatcherProvider, this.cardsSourceProvider, this.localisationServiceProvider));
            // The catalog cache needs the state source, and the catalog repository two lines down
            // needs the cache.
            this.catalogCacheProvider = DoubleCheck.provider(ServiceModule_ProvideCatalogCacheFactory.create(serviceModule, this.contextProvider, this.stateSourceProvider));
            // Feature flags take only the analytics module. They are set before the catalog
            // repository, their first consumer, and are read later by the location tracker,
            // analytics, permission manager, notifications and the link service.
            this.featureFlagsProvider = DoubleCheck.provider(AnalyticsModule_ProvideFeatureFlagsFactory.create(analyticsModule));
            this.catalogRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideCatalogRepositoryFactory.create(serviceModule, this.contextProvider, this.catalogCacheProvider, this.localisationApiProvider, this.backgroundDispatcherProvider, this.mainDispatcherProvider, this.featureFlagsProvider));
            this.freemiumServiceProvider = DoubleCheck.provider(ServiceModule_ProvideFreemiumServiceFactory.create(serviceModule, this.appPreferencesProvider, this.userRepositoryProvider, this.mediaClientProvider, this.stateSourceProvider, this.cardsSourceProvider, this.catalogRepositoryProvider));
            this.deviceInfoProvider = DoubleCheck.provider(AppModule_ProvideDeviceInfoFactory.create(appModule, this.contextProvider));
            // The location service comes before the weather service on the next line, which takes
            // it together with the user repository, DefaultApi and both dispatchers.
            this.locationServiceProvider = DoubleCheck.provider(ServiceProviderModule_ProvideLocationServiceFactory.create(serviceProviderModule, this.contextProvider, this.backgroundDispatcherProvider, this.mainDispatcherProvider));
            this.weatherServiceProvider = DoubleCheck.provider(ServiceProviderModule_ProvideWeatherServiceFactory.create(serviceProviderModule, this.userRepositoryProvider, this.defaultApiProvider, this.locationServiceProvider, this.backgroundDispatcherProvider, this.mainDispatcherProvider));
            // The session tracker depends on freemium and cards source; analytics and the
            // notification service read it later.
            this.sessionTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideSessionTrackerFactory.create(analyticsModule, this.freemiumServiceProvider, this.cardsSourceProvider));
            // The location tracker reads freemium, flags, preferences, Context and the state
            // source, and so needs all five wired above.
            this.locationTrackerProvider = DoubleCheck.provider(ServiceModule_ProvideLocationTrackerFactory.create(serviceModule, this.freemiumServiceProvider, this.featureFlagsProvider, this.appPreferencesProvider, this.contextProvider, this.stateSourceProvider));
            this.idleTimerServiceProvider = DoubleCheck.provider(ServiceModule_ProvideIdleTimerServiceFactory.create(serviceModule, this.stateSourceProvider, this.appPreferencesProvider, this.appInfoProvider));
            this.onboardingStateStoreProvider = DoubleCheck.provider(ServiceModule_ProvideOnboardingStateStoreFactory.create(serviceModule, this.stateSourceProvider));
            // Analytics takes twelve providers. The ones it needs from this block (device info,
            // weather, session tracker, location tracker, idle timer and onboarding state) are
            // wired on the seven lines just above, which fixes its place here.
            this.analyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule, this.freemiumServiceProvider, this.deviceInfoProvider, this.weatherServiceProvider, this.userRepositoryProvider, this.cardsSourceProvider, this.sessionTrackerProvider, this.eventTrackerProvider, this.featureFlagsProvider, this.locationTrackerProvider, this.idleTimerServiceProvider, this.onboardingStateStoreProvider, this.contextProvider));
            // The Adjust config uses Context, the user repository and the background dispatcher.
            // The Adjust service on the next line wraps it, and the session component's store
            // service reads it too.
            this.adjustConfigProvider = DoubleCheck.provider(AppModule_ProvideAdjustConfigFactory.create(appModule, this.contextProvider, this.userRepositoryProvider, this.backgroundDispatcherProvider));
            this.adjustServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAdjustServiceFactory.create(analyticsModule, this.adjustConfigProvider));
            // Build info needs only AppModule. Interest settings, the weather tracker, the app
            // router and buildInfoLogger() read it.
            this.buildInfoProvider = DoubleCheck.provider(AppModule_ProvideBuildInfoFactory.create(appModule));
            this.stateCacheProvider = DoubleCheck.provider(ServiceModule_ProvideStateCacheFactory.create(serviceModule));
            this.presetStoreProvider = DoubleCheck.provider(ServiceProviderModule_ProvidePresetStoreFactory.create(serviceProviderModule));
            this.interestSettingsProviderProvider = DoubleCheck.provider(ServiceModule_ProvideInterestSettingsProviderFactory.create(serviceModule, this.contextProvider, this.userRepositoryProvider, this.cardsSourceProvider, this.eventTrackerProvider, this.appPreferencesProvider, this.buildInfoProvider));
            this.permissionManagerProvider = DoubleCheck.provider(ServiceModule_ProvidePermissionManagerFactory.create(serviceModule, this.interestSettingsProviderProvider, this.contextProvider, this.appPreferencesProvider, this.featureFlagsProvider));
            this.shareHelperProvider = DoubleCheck.provider(AppModule_ProvideShareHelperFactory.create(appModule));
            this.cloudConfigProvider = DoubleCheck.provider(PacificModule_ProvideCloudConfigFactory.create(pacificModule));
            this.cloudApiProvider = DoubleCheck.provider(PacificModule_ProvideCloudApiFactory.create(pacificModule, this.cloudConfigProvider));
            this.musicCatalogProvider = DoubleCheck.provider(PacificModule_ProvideMusicCatalogFactory.create(pacificModule, this.contextProvider));
            this.pathResolverProvider = DoubleCheck.provider(PacificModule_ProvidePathResolverFactory.create(pacificModule, this.musicCatalogProvider, this.contextProvider));
            this.loggerTreeProvider = DoubleCheck.provider(PacificModule_ProvideLoggerTreeFactory.create(pacificModule));
            // Pacific needs all four Pacific-chain providers above, and the health data processor
            // and health data holder read it later.
            this.pacificProvider = DoubleCheck.provider(PacificModule_ProvidePacificFactory.create(pacificModule, this.contextProvider, this.cloudApiProvider, this.pathResolverProvider, this.loggerTreeProvider));
            this.audioSettingsProvider = DoubleCheck.provider(ServiceModule_ProvideAudioSettingsFactory.create(serviceModule, this.appPreferencesProvider));
            // The offer-data lookup needs freemium and the audio settings from the line above.
            this.getOfferDataByIdProvider = DoubleCheck.provider(ServiceModule_ProvideGetOfferDataByIdFactory.create(serviceModule, this.contextProvider, this.freemiumServiceProvider, this.audioSettingsProvider));
            this.soundSettingsProvider = DoubleCheck.provider(ServiceModule_ProvideSoundSettingsFactory.create(serviceModule, this.appPreferencesProvider));
            this.debugMotionServiceProvider = DoubleCheck.provider(ServiceModule_ProvideDebugMotionServiceFactory.create(serviceModule));
            this.healthDataProcessorProvider = DoubleCheck.provider(PacificModule_ProvideHealthDataProcessorFactory.create(pacificModule, this.pacificProvider, this.cardsSourceProvider, this.freemiumServiceProvider, this.getOfferDataByIdProvider, this.eventTrackerProvider, this.soundSettingsProvider, this.audioSettingsProvider, this.debugMotionServiceProvider, this.musicCatalogProvider, this.presetStoreProvider, this.catalogRepositoryProvider, this.contextProvider, this.analyticsProvider));
            this.offerRepositoryProvider = DoubleCheck.provider(AppModule_ProvideOfferRepositoryFactory.create(appModule, this.contextProvider));
            this.stateRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideStateRepositoryFactory.create(serviceModule, this.contextProvider, this.weatherServiceProvider, this.stateCacheProvider, this.freemiumServiceProvider, this.presetStoreProvider, this.permissionManagerProvider, this.shareHelperProvider, this.healthDataProcessorProvider, this.locationTrackerProvider, this.offerRepositoryProvider));
            // The motion collector joins the debug motion service with the health data processor;
            // WearClient takes it.
            this.motionDataCollectorProvider = DoubleCheck.provider(ServiceModule_ProvideMotionDataCollectorFactory.create(serviceModule, this.debugMotionServiceProvider, this.healthDataProcessorProvider));
            // The companion router is the object ListenerServiceFromWear receives, and the
            // listener on the next line is built around this same scoped instance.
            this.wearCompanionRouterProvider = DoubleCheck.provider(wear.WearConnectionModule_ProvideWearCompanionRouterFactory.create(wearConnectionModule, this.contextProvider));
            this.wearMessageListenerProvider = DoubleCheck.provider(wear.WearConnectionModule_ProvideWearMessageListenerFactory.create(wearConnectionModule, this.wearCompanionRouterProvider));
            // The SetFactory builder is sized for one individual provider and no collection
            // providers. Each get() yields a set whose only element comes from the scoped listener
            // provider, so the element is the same listener every time.
            this.setOfWearMessageListenerProvider = SetFactory.<messaging.WearMessageListener>builder(1, 0).addProvider(this.wearMessageListenerProvider).build();
            this.presetCatalogProvider = DoubleCheck.provider(ServiceProviderModule_ProvidePresetCatalogFactory.create(serviceProviderModule));
            // The preset manager needs the preset catalog from the line above, plus preset store,
            // preferences and the user repository.
            this.presetManagerProvider = DoubleCheck.provider(ServiceProviderModule_ProvidePresetManagerFactory.create(serviceProviderModule, this.presetCatalogProvider, this.presetStoreProvider, this.appPreferencesProvider, this.userRepositoryProvider));
            this.scenarioFactoryProvider = DoubleCheck.provider(ServiceModule_ProvideScenarioFactoryFactory.create(serviceModule, this.contextProvider, this.appPreferencesProvider, this.stateSourceProvider, this.userRepositoryProvider));
            // WearClient comes last in its chain: it needs the state repository, motion collector,
            // listener set, preset manager and scenario factory, all wired in the eight lines
            // before it, plus Context, user repository, freemium and location tracker.
            this.wearClientProvider = DoubleCheck.provider(ServiceModule_ProvideWearClientFactory.create(serviceModule, this.contextProvider, this.stateRepositoryProvider, this.userRepositoryProvider, this.freemiumServiceProvider, this.locationTrackerProvider, this.motionDataCollectorProvider, this.setOfWearMessageListenerProvider, this.presetManagerProvider, this.scenarioFactoryProvider));
            this.uploadQueueProvider = DoubleCheck.provider(AppModule_ProvideUploadQueueFactory.create(appModule, this.contextProvider));
            // The event uploader takes the upload queue from the line above, DefaultApi and the
            // user repository.
            this.eventUploaderProvider = DoubleCheck.provider(AnalyticsModule_ProvideEventUploaderFactory.create(analyticsModule, this.uploadQueueProvider, this.defaultApiProvider, this.userRepositoryProvider));
            this.notificationServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideNotificationServiceFactory.create(analyticsModule, this.contextProvider, this.analyticsProvider, this.eventUploaderProvider, this.freemiumServiceProvider, this.userRepositoryProvider, this.eventTrackerProvider, this.featureFlagsProvider, this.cloudConfigProvider, this.sessionTrackerProvider, this.cardsSourceProvider, this.appPreferencesProvider, this.locationServiceProvider, this.deviceInfoProvider, this.presetStoreProvider, this.backgroundDispatcherProvider, this.mainDispatcherProvider));
            // The health data holder joins the processor and Pacific with weather and both preset
            // providers.
            this.healthDataHolderProvider = DoubleCheck.provider(PacificModule_ProvideHealthDataHolderFactory.create(pacificModule, this.healthDataProcessorProvider, this.pacificProvider, this.weatherServiceProvider, this.presetCatalogProvider, this.presetStoreProvider));
            this.weatherDataSourceProvider = DoubleCheck.provider(ServiceModule_ProvideWeatherDataSourceFactory.create(serviceModule, this.stateSourceProvider));
            // The weather tracker takes the weather data source from the line above, build info
            // and Context; the scenario notify service on the next line needs it.
            this.weatherTrackerProvider = DoubleCheck.provider(ServiceProviderModule_ProvideWeatherTrackerFactory.create(serviceProviderModule, this.contextProvider, this.buildInfoProvider, this.weatherDataSourceProvider));
            // The scenario notify service needs the weather tracker and the preset manager, so it
            // follows both; the app router takes it.
            this.scenarioNotifyServiceProvider = DoubleCheck.provider(ServiceProviderModule_ProvideScenarioNotifyServiceFactory.create(serviceProviderModule, this.freemiumServiceProvider, this.locationServiceProvider, this.weatherTrackerProvider, this.presetManagerProvider, this.contextProvider));
            this.scenarioMaintenanceServiceProvider = DoubleCheck.provider(ServiceModule_ProvideScenarioMaintenanceServiceFactory.create(serviceModule, this.stateSourceProvider));
            // The app router needs scenario notify, weather tracker, location service, build info,
            // app info and cards source. The main interests controller, state sync and insights
            // below depend on it, and so must stay after this line.
            this.appRouterProvider = DoubleCheck.provider(AppModule_ProvideAppRouterFactory.create(appModule, this.buildInfoProvider, this.contextProvider, this.appInfoProvider, this.cardsSourceProvider, this.locationServiceProvider, this.weatherTrackerProvider, this.scenarioNotifyServiceProvider));
            // The main interests controller reads the app router; the link handler, account
            // presenter and injectMidadexApp use it later.
            this.mainInterestsControllerProvider = DoubleCheck.provider(ServiceModule_ProvideMainInterestsControllerFactory.create(serviceModule, this.contextProvider, this.freemiumServiceProvider, this.appPreferencesProvider, this.appRouterProvider));
            this.modelMapperProvider = DoubleCheck.provider(ServiceModule_ProvideModelMapperFactory.create(serviceModule, this.contextProvider, this.appPreferencesProvider, this.stateSourceProvider));
            this.maintenanceServiceProvider = DoubleCheck.provider(ServiceModule_ProvideMaintenanceServiceFactory.create(serviceModule, this.freemiumServiceProvider, this.eventTrackerProvider));
            this.playerRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvidePlayerRepositoryFactory.create(serviceModule, this.stateSourceProvider));
            // State sync takes eight providers, including the app router, health data processor
            // and both preset providers; update offer on the next line needs it.
            this.stateSyncServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStateSyncServiceFactory.create(serviceModule, this.weatherServiceProvider, this.locationServiceProvider, this.healthDataProcessorProvider, this.appRouterProvider, this.contextProvider, this.shareHelperProvider, this.presetStoreProvider, this.presetCatalogProvider));
            // Update offer reads state sync from the line above, plus freemium, both preset
            // providers, state source and the offer repository.
            this.updateOfferServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUpdateOfferServiceFactory.create(serviceModule, this.freemiumServiceProvider, this.presetCatalogProvider, this.presetStoreProvider, this.stateSyncServiceProvider, this.stateSourceProvider, this.offerRepositoryProvider));
            this.introStateStoreProvider = DoubleCheck.provider(ServiceModule_ProvideIntroStateStoreFactory.create(serviceModule, this.contextProvider, this.appPreferencesProvider, this.stateSourceProvider));
            this.alarmSchedulerProvider = DoubleCheck.provider(ServiceModule_ProvideAlarmSchedulerFactory.create(serviceModule, this.stateSourceProvider));
            this.dialogManagerProvider = DoubleCheck.provider(AppModule_ProvideDialogManagerFactory.create(appModule, this.contextProvider));
            // The maintenance scheduler needs freemium, the preset store and the state source; the
            // home and dashboard presenters read it.
            this.maintenanceSchedulerProvider = DoubleCheck.provider(ServiceProviderModule_ProvideMaintenanceSchedulerFactory.create(serviceProviderModule, this.freemiumServiceProvider, this.presetStoreProvider, this.stateSourceProvider));
            // Insights needs the player repository and the app router, both wired above, along
            // with the catalog repository and preferences.
            this.insightsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideInsightsServiceFactory.create(serviceModule, this.stateSourceProvider, this.eventTrackerProvider, this.appPreferencesProvider, this.appRouterProvider, this.contextProvider, this.catalogRepositoryProvider, this.playerRepositoryProvider));
            this.personalisationStoreProvider = DoubleCheck.provider(ServiceModule_ProvidePersonalisationStoreFactory.create(serviceModule, this.contextProvider, this.appPreferencesProvider, this.stateSourceProvider));
            this.reminderSchedulerProvider = DoubleCheck.provider(ServiceModule_ProvideReminderSchedulerFactory.create(serviceModule, this.contextProvider, this.appPreferencesProvider, this.stateSourceProvider));
            this.statsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStatsServiceFactory.create(serviceModule, this.stateSourceProvider));
            this.supportServiceProvider = DoubleCheck.provider(ServiceProviderModule_ProvideSupportServiceFactory.create(serviceProviderModule, this.userRepositoryProvider, this.defaultApiProvider, this.backgroundDispatcherProvider, this.mainDispatcherProvider));
            this.usageReporterProvider = DoubleCheck.provider(ServiceModule_ProvideUsageReporterFactory.create(serviceModule, this.stateSourceProvider));
            // Last line. The state impact service depends on preferences and the user repository,
            // and RootActivity is its only consumer in this component.
            this.stateImpactServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStateImpactServiceFactory.create(serviceModule, this.appPreferencesProvider, this.userRepositoryProvider));
        }

        /**
         * Twenty-six members. Analytics is requested first, so its twelve inputs (freemium,
         * weather, user repository and the rest) are created here unless an earlier call already
         * did. Every member except the logger and startup task is the shared singleton.
         */
        public final MidadexApp injectMidadexApp(MidadexApp midadexApp) {
            startup.MidadexApp_MembersInjector.injectAnalytics(midadexApp, this.analyticsProvider.get());
            startup.MidadexApp_MembersInjector.injectAdjustService(midadexApp, this.adjustServiceProvider.get());
            // buildInfoLogger() and startupTask() are the two members here that are not
            // singletons; each injection builds new ones.
            startup.MidadexApp_MembersInjector.injectBuildInfoLogger(midadexApp, buildInfoLogger());
            startup.MidadexApp_MembersInjector.injectStartupTask(midadexApp, startupTask());
            // The first get() on WearClient pulls in the state repository, motion collector,
            // listener set, preset manager and scenario factory chains.
            startup.MidadexApp_MembersInjector.injectWearClient(midadexApp, this.wearClientProvider.get());
            startup.MidadexApp_MembersInjector.injectFreemiumService(midadexApp, this.freemiumServiceProvider.get());
            startup.MidadexApp_MembersInjector.injectLocationService(midadexApp, this.locationServiceProvider.get());
            startup.MidadexApp_MembersInjector.injectInterestSettingsProvider(midadexApp, this.interestSettingsProviderProvider.get());
            startup.MidadexApp_MembersInjector.injectMusicCatalog(midadexApp, this.musicCatalogProvider.get());
            // The notification service is the widest member: its first get() can create the event
            // uploader and upload queue along with its other inputs.
            startup.MidadexApp_MembersInjector.injectNotificationService(midadexApp, this.notificationServiceProvider.get());
            startup.MidadexApp_MembersInjector.injectCardsSource(midadexApp, this.cardsSourceProvider.get());
            startup.MidadexApp_MembersInjector.injectHealthDataProcessor(midadexApp, this.healthDataProcessorProvider.get());
            startup.MidadexApp_MembersInjector.injectHealthDataHolder(midadexApp, this.healthDataHolderProvider.get());
            startup.MidadexApp_MembersInjector.injectLocationTracker(midadexApp, this.locationTrackerProvider.get());
            startup.MidadexApp_MembersInjector.injectWeatherService(midadexApp, this.weatherServiceProvider.get());
            startup.MidadexApp_MembersInjector.injectScenarioNotifyService(midadexApp, this.scenarioNotifyServiceProvider.get());
            startup.MidadexApp_MembersInjector.injectWeatherTracker(midadexApp, this.weatherTrackerProvider.get());
            startup.MidadexApp_MembersInjector.injectPermissionManager(midadexApp, this.permissionManagerProvider.get());
            startup.MidadexApp_MembersInjector.injectStateSource(midadexApp, this.stateSourceProvider.get());
            startup.MidadexApp_MembersInjector.injectScenarioMaintenanceService(midadexApp, this.scenarioMaintenanceServiceProvider.get());
            startup.MidadexApp_MembersInjector.injectWeatherDataSource(midadexApp, this.weatherDataSourceProvider.get());
            startup.MidadexApp_MembersInjector.injectIdleTimerService(midadexApp, this.idleTimerServiceProvider.get());
            startup.MidadexApp_MembersInjector.injectLocalisationService(midadexApp, this.localisationServiceProvider.get());
            startup.MidadexApp_MembersInjector.injectMainInterestsController(midadexApp, this.mainInterestsControllerProvider.get());
            startup.MidadexApp_MembersInjector.injectModelMapper(midadexApp, this.modelMapperProvider.get());
            startup.MidadexApp_MembersInjector.injectMaintenanceService(midadexApp, this.maintenanceServiceProvider.get());
            return midadexApp;
        }

        /**
         * Sets the router field and returns the same service object, so callers can chain.
         */
        public final ListenerServiceFromWear injectListenerServiceFromWear(ListenerServiceFromWear listenerServiceFromWear) {
            wearservice.ListenerServiceFromWear_MembersInjector.injectWearCompanionRouter(listenerServiceFromWear, this.wearCompanionRouterProvider.get());
            return listenerServiceFromWear;
        }

        /**
         * All fifteen members are app-level singletons. The service therefore shares state with
         * MidadexApp and the screens, and a new MediaService injected by this component receives the
         * same instances again.
         */
        public final MediaService injectMediaService(MediaService mediaService) {
            audio.MediaService_MembersInjector.injectPermissionManager(mediaService, this.permissionManagerProvider.get());
            audio.MediaService_MembersInjector.injectOfferRepository(mediaService, this.offerRepositoryProvider.get());
            audio.MediaService_MembersInjector.injectFreemiumService(mediaService, this.freemiumServiceProvider.get());
            audio.MediaService_MembersInjector.injectLocationTracker(mediaService, this.locationTrackerProvider.get());
            audio.MediaService_MembersInjector.injectStateRepository(mediaService, this.stateRepositoryProvider.get());
            audio.MediaService_MembersInjector.injectGetOfferDataById(mediaService, this.getOfferDataByIdProvider.get());
            audio.MediaService_MembersInjector.injectDebugMotionService(mediaService, this.debugMotionServiceProvider.get());
            audio.MediaService_MembersInjector.injectHealthDataProcessor(mediaService, this.healthDataProcessorProvider.get());
            audio.MediaService_MembersInjector.injectInterestSettingsProvider(mediaService, this.interestSettingsProviderProvider.get());
            audio.MediaService_MembersInjector.injectMainInterestsController(mediaService, this.mainInterestsControllerProvider.get());
            audio.MediaService_MembersInjector.injectScenarioFactory(mediaService, this.scenarioFactoryProvider.get());
            audio.MediaService_MembersInjector.injectModelMapper(mediaService, this.modelMapperProvider.get());
            audio.MediaService_MembersInjector.injectPlayerRepository(mediaService, this.playerRepositoryProvider.get());
            // The update offer service has the deepest chain of these members: it needs state
            // sync, which needs the app router, which needs scenario notify and the weather
            // tracker.
            audio.MediaService_MembersInjector.injectUpdateOfferService(mediaService, this.updateOfferServiceProvider.get());
            audio.MediaService_MembersInjector.injectAnalytics(mediaService, this.analyticsProvider.get());
            return mediaService;
        }

        /**
         * Bypasses mediaClientProvider and runs the module's provide method anew with the current
         * Context on each call, so nothing is cached. HomeInjectorImpl calls it once for every
         * HomeController it injects.
         */
        public final app.audio.MediaClient mediaClient() {
            return ServiceModule_ProvideMediaClientFactory.provideMediaClient(this.serviceModule, this.contextProvider.get());
        }

        /**
         * Stores serviceModule, then wires all providers, so the component is usable as soon as
         * the constructor returns.
         */
        public AppComponentImpl(AppModule appModule, ServiceModule serviceModule, PacificModule pacificModule, ServiceProviderModule serviceProviderModule, NetworkModule networkModule, AnalyticsModule analyticsModule, wear.WearConnectionModule wearConnectionModule) {
            // Assigned before initialize so mediaClient() can use the module; initialize itself
            // receives the module as a parameter.
            this.serviceModule = serviceModule;
            initialize(appModule, serviceModule, pacificModule, serviceProviderModule, networkModule, analyticsModule, wearConnectionModule);
        }
    }

    /**
     * Per-session graph for one ActivityModule: fourteen DoubleCheck providers shared by the root
     * activity and by every feature screen created through this object, with app singletons
     * reached through appComponentImpl. It hands out root and feature components, each new on
     * every call.
     */
    public static final class SessionComponentImpl implements AppSubcomponentFactory {
        public Provider<loading.LoadingIndicator> loadingIndicatorProvider;
        public Provider<signinproviders.SignInHelper> signInHelperProvider;
        public Provider<app.billing.StoreService> storeServiceProvider;
        public Provider<linking.DirectLinkService> directLinkServiceProvider;
        public Provider<links.LinkHandler> linkHandlerProvider;
        public Provider<cards.CardsController> cardsControllerProvider;
        public Provider<links.LinkService> linkServiceProvider;
        public Provider<app.billing.OfferService> offerServiceProvider;
        public Provider<billing.PurchaseCache> purchaseCacheProvider;
        public Provider<billing.PurchaseFlow> purchaseFlowProvider;
        public Provider<rootscreen.RootNavigator> rootNavigatorProvider;
        public Provider<rootscreen.RootRouter> rootRouterProvider;
        public Provider<AdjustActivityService> adjustActivityServiceProvider;
        public Provider<personalisation.PersonalisationService> personalisationServiceProvider;
        /**
         * Self reference passed to the root and feature components so their injectors read this
         * session's providers.
         */
        public final SessionComponentImpl sessionComponentImpl = this;
        /**
         * Parent component, assigned in the constructor before initialize, which reads its
         * provider fields.
         */
        public final AppComponentImpl appComponentImpl;

        /**
         * Returns a new RootActivityInjectorImpl per call. It shares this session's providers, so
         * the root activity and the feature screens made from the same session see one
         * StoreService, LinkService and OfferService. A null module throws NullPointerException.
         */
        @Override
        public rootscreen.RootComponent rootComponent(rootscreen.RootModule rootModule) {
            Preconditions.checkNotNull(rootModule);
            return new RootActivityInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, rootModule);
        }

        /**
         * Returns a new FeatureComponentImpl per call, tied to this session and to the app
         * component; a null module throws NullPointerException.
         */
        @Override
        public FeatureComponent featureComponent(FeatureModule featureModule) {
            Preconditions.checkNotNull(featureModule);
            return new FeatureComponentImpl(this.appComponentImpl, this.sessionComponentImpl, featureModule);
        }

        /**
         * Order follows inputs: loading indicator, sign-in helper, store service and direct link
         * service come before the link handler, which takes fourteen providers; the link handler
         * and cards controller come before the link service; and the link service comes before
         * offer and personalisation services.
         */
        public final void initialize(ActivityModule activityModule) {
            this.loadingIndicatorProvider = DoubleCheck.provider(ActivityModule_ProvideLoadingIndicatorFactory.create(activityModule));
            this.signInHelperProvider = DoubleCheck.provider(ActivityModule_ProvideSignInHelperFactory.create(activityModule));
            // The store service mixes the app-scoped Adjust config and dispatchers with session
            // scope, so a second session builds its own store service over the same app
            // singletons.
            this.storeServiceProvider = DoubleCheck.provider(ActivityModule_ProvideStoreServiceFactory.create(activityModule, this.appComponentImpl.adjustConfigProvider, this.appComponentImpl.backgroundDispatcherProvider, this.appComponentImpl.mainDispatcherProvider));
            this.directLinkServiceProvider = DoubleCheck.provider(ActivityModule_ProvideDirectLinkServiceFactory.create(activityModule));
            // The link handler combines four session providers (loading indicator, sign-in helper,
            // store service, direct link service) with ten app singletons, including billing, app
            // router, alarm scheduler and the user repository.
            this.linkHandlerProvider = DoubleCheck.provider(ActivityModule_ProvideLinkHandlerFactory.create(activityModule, this.appComponentImpl.freemiumServiceProvider, this.appComponentImpl.billingRepositoryProvider, this.appComponentImpl.locationTrackerProvider, this.loadingIndicatorProvider, this.signInHelperProvider, this.appComponentImpl.appRouterProvider, this.appComponentImpl.mainInterestsControllerProvider, this.appComponentImpl.introStateStoreProvider, this.storeServiceProvider, this.appComponentImpl.alertManagerProvider, this.appComponentImpl.offerRepositoryProvider, this.appComponentImpl.alarmSchedulerProvider, this.appComponentImpl.userRepositoryProvider, this.directLinkServiceProvider));
            this.cardsControllerProvider = DoubleCheck.provider(ActivityModule_ProvideCardsControllerFactory.create(activityModule));
            // The link service takes ten providers, among them the link handler and cards
            // controller from this session and billing, Adjust and scenario factory from the app.
            // Most feature presenters read it.
            this.linkServiceProvider = DoubleCheck.provider(ActivityModule_ProvideLinkServiceFactory.create(activityModule, this.linkHandlerProvider, this.cardsControllerProvider, this.appComponentImpl.featureFlagsProvider, this.appComponentImpl.eventTrackerProvider, this.appComponentImpl.cardsSourceProvider, this.appComponentImpl.billingRepositoryProvider, this.appComponentImpl.adjustServiceProvider, this.appComponentImpl.scenarioFactoryProvider, this.appComponentImpl.freemiumServiceProvider, this.appComponentImpl.locationTrackerProvider));
            // The offer service depends on the link service from the line above and on app
            // singletons for user, app info, preferences, events and cards.
            this.offerServiceProvider = DoubleCheck.provider(ActivityModule_ProvideOfferServiceFactory.create(activityModule, this.appComponentImpl.userRepositoryProvider, this.appComponentImpl.appInfoProvider, this.appComponentImpl.appPreferencesProvider, this.linkServiceProvider, this.appComponentImpl.eventTrackerProvider, this.appComponentImpl.cardsSourceProvider));
            this.purchaseCacheProvider = DoubleCheck.provider(ActivityModule_ProvidePurchaseCacheFactory.create(activityModule));
            this.purchaseFlowProvider = DoubleCheck.provider(ActivityModule_ProvidePurchaseFlowFactory.create(activityModule));
            this.rootNavigatorProvider = DoubleCheck.provider(ActivityModule_ProvideRootNavigatorFactory.create(activityModule));
            this.rootRouterProvider = DoubleCheck.provider(ActivityModule_ProvideRootRouterFactory.create(activityModule));
            // The Adjust activity service joins the app-scoped Adjust service and preferences with
            // this session's cards controller and store service.
            this.adjustActivityServiceProvider = DoubleCheck.provider(ActivityModule_ProvideAdjustActivityServiceFactory.create(activityModule, this.appComponentImpl.adjustServiceProvider, this.appComponentImpl.appPreferencesProvider, this.cardsControllerProvider, this.storeServiceProvider));
            // The personalisation service reads the app personalisation store and this session's
            // link service.
            this.personalisationServiceProvider = DoubleCheck.provider(ActivityModule_ProvidePersonalisationServiceFactory.create(activityModule, this.appComponentImpl.personalisationStoreProvider, this.linkServiceProvider));
        }

        /**
         * Stores the parent, then wires the session providers; the parent must already be
         * initialized because initialize reads its fields.
         */
        public SessionComponentImpl(AppComponentImpl appComponentImpl, ActivityModule activityModule) {
            this.appComponentImpl = appComponentImpl;
            initialize(activityModule);
        }
    }

    /**
     * Injects RootActivity with a fresh RootPresenter and fifteen other members: eight from the
     * session (store, purchase cache, link, Adjust activity, cards controller, offer, direct link,
     * personalisation) and seven app singletons.
     */
    public static final class RootActivityInjectorImpl implements rootscreen.RootComponent {
        public final RootActivityInjectorImpl rootActivityInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;

        @Override
        public void inject(RootActivity rootActivity) {
            injectRootActivity(rootActivity);
        }

        public final RootActivity injectRootActivity(RootActivity rootActivity) {
            // The presenter is injected first; rootPresenter() builds a new one on every
            // injection.
            rootscreen.RootActivity_MembersInjector.injectPresenter(rootActivity, rootPresenter());
            rootscreen.RootActivity_MembersInjector.injectCardsSource(rootActivity, this.appComponentImpl.cardsSourceProvider.get());
            rootscreen.RootActivity_MembersInjector.injectAppRouter(rootActivity, this.appComponentImpl.appRouterProvider.get());
            rootscreen.RootActivity_MembersInjector.injectStoreService(rootActivity, this.sessionComponentImpl.storeServiceProvider.get());
            rootscreen.RootActivity_MembersInjector.injectPurchaseCache(rootActivity, this.sessionComponentImpl.purchaseCacheProvider.get());
            rootscreen.RootActivity_MembersInjector.injectLinkService(rootActivity, this.sessionComponentImpl.linkServiceProvider.get());
            rootscreen.RootActivity_MembersInjector.injectAlertManager(rootActivity, this.appComponentImpl.alertManagerProvider.get());
            rootscreen.RootActivity_MembersInjector.injectAdjustActivityService(rootActivity, this.sessionComponentImpl.adjustActivityServiceProvider.get());
            rootscreen.RootActivity_MembersInjector.injectStateImpactService(rootActivity, this.appComponentImpl.stateImpactServiceProvider.get());
            rootscreen.RootActivity_MembersInjector.injectCardsController(rootActivity, this.sessionComponentImpl.cardsControllerProvider.get());
            rootscreen.RootActivity_MembersInjector.injectOfferService(rootActivity, this.sessionComponentImpl.offerServiceProvider.get());
            rootscreen.RootActivity_MembersInjector.injectWeatherTracker(rootActivity, this.appComponentImpl.weatherTrackerProvider.get());
            rootscreen.RootActivity_MembersInjector.injectDirectLinkService(rootActivity, this.sessionComponentImpl.directLinkServiceProvider.get());
            rootscreen.RootActivity_MembersInjector.injectPersonalisationService(rootActivity, this.sessionComponentImpl.personalisationServiceProvider.get());
            rootscreen.RootActivity_MembersInjector.injectMainInterestsController(rootActivity, this.appComponentImpl.mainInterestsControllerProvider.get());
            rootscreen.RootActivity_MembersInjector.injectEventTracker(rootActivity, this.appComponentImpl.eventTrackerProvider.get());
            return rootActivity;
        }

        /**
         * Nine arguments: navigator, router and offer service from the session, and six app
         * singletons, including the billing and user repositories and the idle timer.
         */
        public final rootscreen.RootPresenter rootPresenter() {
            return new rootscreen.RootPresenter(this.sessionComponentImpl.rootNavigatorProvider.get(), this.appComponentImpl.appPreferencesProvider.get(), this.appComponentImpl.appInfoProvider.get(),
                    this.appComponentImpl.userRepositoryProvider.get(), this.appComponentImpl.billingRepositoryProvider.get(), this.sessionComponentImpl.rootRouterProvider.get(), this.appComponentImpl.eventTrackerProvider.get(),
                    this.sessionComponentImpl.offerServiceProvider.get(), this.appComponentImpl.idleTimerServiceProvider.get());
        }

        /**
         * Stores both parents; this injector owns no providers, so everything it hands out comes
         * from them.
         */
        public RootActivityInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, rootscreen.RootModule rootModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
        }
    }

    /**
     * Factory for fifteen feature injectors. Each method null-checks its module, then passes the
     * app component, the session and this object to a new injector. This class holds no providers,
     * so every injector gets its state from the two parents or from its own scope.
     */
    public static final class FeatureComponentImpl implements FeatureComponent {
        public final FeatureComponentImpl featureComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;

        /**
         * Each call builds a new HomeInjectorImpl with its own HomeState, so two home components
         * made here do not share that state.
         */
        @Override
        public home.HomeComponent homeComponent(home.HomeModule homeModule) {
            Preconditions.checkNotNull(homeModule);
            return new HomeInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, homeModule);
        }

        @Override
        public webview.WebViewComponent webViewComponent(webview.WebViewModule webViewModule) {
            Preconditions.checkNotNull(webViewModule);
            return new WebViewInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, webViewModule);
        }

        /**
         * A new player injector per call, with its own queue, state and config; the detail and
         * options injectors made from it share those three.
         */
        @Override
        public app.player.PlayerComponent playerComponent(app.player.PlayerModule playerModule) {
            Preconditions.checkNotNull(playerModule);
            return new PlayerSubcomponentImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, playerModule);
        }

        @Override
        public signup.SignUpComponent signUpComponent(signup.SignUpModule signUpModule) {
            Preconditions.checkNotNull(signUpModule);
            return new SignUpInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, signUpModule);
        }

        @Override
        public login.LoginComponent loginComponent(login.LoginModule loginModule) {
            Preconditions.checkNotNull(loginModule);
            return new LoginInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, loginModule);
        }

        @Override
        public subscription.SubscriptionComponent subscriptionComponent(subscription.SubscriptionModule subscriptionModule) {
            Preconditions.checkNotNull(subscriptionModule);
            return new SubscriptionInjectorImpl2(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, subscriptionModule);
        }

        @Override
        public signin.SignInComponent signInComponent(signin.SignInModule signInModule) {
            Preconditions.checkNotNull(signInModule);
            return new SignInInjectorImpl2(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, signInModule);
        }

        @Override
        public app.appleauth.AppleSignInComponent appleSignInComponent(applesignin.AppleSignInModule appleSignInModule) {
            Preconditions.checkNotNull(appleSignInModule);
            return new AppleSignInComponentImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, appleSignInModule);
        }

        /**
         * The onboarding injector keeps its module so both of its presenters can read from it.
         */
        @Override
        public OnboardingV2Injector onboardingV2Injector(OnboardingV2Module onboardingV2Module) {
            Preconditions.checkNotNull(onboardingV2Module);
            return new OnboardingV2InjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, onboardingV2Module);
        }

        /**
         * A new screen injector per call, each with its own ScreenState; screen flow injectors
         * made from it share that state.
         */
        @Override
        public app.di.ScreenComponent screenComponent(screen.ScreenModule screenModule) {
            Preconditions.checkNotNull(screenModule);
            return new ScreenInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, screenModule);
        }

        @Override
        public socialsharing.SocialSharingComponent socialSharingComponent(socialsharing.SocialSharingModule socialSharingModule) {
            Preconditions.checkNotNull(socialSharingModule);
            return new SocialSharingInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, socialSharingModule);
        }

        @Override
        public liveevent.LiveEventComponent liveEventComponent(liveevent.LiveEventModule liveEventModule) {
            Preconditions.checkNotNull(liveEventModule);
            return new LiveEventInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, liveEventModule);
        }

        @Override
        public auth.AuthComponent authComponent(auth.AuthModule authModule) {
            Preconditions.checkNotNull(authModule);
            return new AuthInjectorImpl2(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, authModule);
        }

        @Override
        public banner.BannerComponent bannerComponent(banner.BannerModule bannerModule) {
            Preconditions.checkNotNull(bannerModule);
            return new BannerInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, bannerModule);
        }

        /**
         * A new scheduler injector per call, with its own schedule list, draft and config; its
         * time, day and summary children read them.
         */
        @Override
        public scheduler.SchedulerComponent schedulerComponent(scheduler.SchedulerModule schedulerModule) {
            Preconditions.checkNotNull(schedulerModule);
            return new SchedulerInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, schedulerModule);
        }

        public FeatureComponentImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureModule featureModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
        }
    }

    /**
     * Injects SocialSharingController with a presenter built from the module's args, the session
     * link service and the event tracker; the module is kept so args can be read on every
     * injection.
     */
    public static final class SocialSharingInjectorImpl implements socialsharing.SocialSharingComponent {
        public final SocialSharingInjectorImpl socialSharingInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final socialsharing.SocialSharingModule socialSharingModule;

        @Override
        public void inject(socialsharing.SocialSharingController controller) {
            injectSocialSharingController(controller);
        }

        /**
         * Context and event tracker go in through the base controller injector before the
         * presenter, and the presenter is built while this call runs.
         */
        public final socialsharing.SocialSharingController injectSocialSharingController(socialsharing.SocialSharingController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            socialsharing.SocialSharingController_MembersInjector.injectPresenter(controller, socialSharingPresenter());
            return controller;
        }

        /**
         * A new presenter per injection; its args come through SocialSharingModule_ArgsFactory
         * from the stored module.
         */
        public final app.sharing.SocialSharingPresenter socialSharingPresenter() {
            return new app.sharing.SocialSharingPresenter(socialsharing.SocialSharingModule_ArgsFactory.args(this.socialSharingModule), this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.eventTrackerProvider.get());
        }

        public SocialSharingInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, socialsharing.SocialSharingModule socialSharingModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.socialSharingModule = socialSharingModule;
        }
    }

    /**
     * Injects LiveEventController. The presenter needs no module values, so none is kept.
     */
    public static final class LiveEventInjectorImpl implements liveevent.LiveEventComponent {
        public final LiveEventInjectorImpl liveEventInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;

        @Override
        public void inject(liveevent.LiveEventController controller) {
            injectLiveEventController(controller);
        }

        /**
         * Sets the two base members, then a presenter that is new for each controller.
         */
        public final liveevent.LiveEventController injectLiveEventController(liveevent.LiveEventController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            liveevent.LiveEventController_MembersInjector.injectPresenter(controller, liveEventPresenter());
            return controller;
        }

        /**
         * Five arguments: the session link service and four app singletons (event tracker, catalog
         * repository, freemium and location tracker).
         */
        public final liveevent.LiveEventPresenter liveEventPresenter() {
            return new liveevent.LiveEventPresenter(this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.catalogRepositoryProvider.get(),
                    this.appComponentImpl.freemiumServiceProvider.get(), this.appComponentImpl.locationTrackerProvider.get());
        }

        public LiveEventInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, liveevent.LiveEventModule liveEventModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
        }
    }

    /**
     * Injects BannerController with a presenter built from the stored module's args.
     */
    public static final class BannerInjectorImpl implements banner.BannerComponent {
        public final BannerInjectorImpl bannerInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final banner.BannerModule bannerModule;

        @Override
        public void inject(banner.BannerController controller) {
            injectBannerController(controller);
        }

        /**
         * A new presenter per call, made from the module's args, the session link service and the
         * event tracker.
         */
        public final banner.BannerPresenter bannerPresenter() {
            return new banner.BannerPresenter(banner.BannerModule_ArgsFactory.args(this.bannerModule), this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.eventTrackerProvider.get());
        }

        /**
         * Base members first, then the presenter from bannerPresenter().
         */
        public final banner.BannerController injectBannerController(banner.BannerController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            banner.BannerController_MembersInjector.injectPresenter(controller, bannerPresenter());
            return controller;
        }

        public BannerInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, banner.BannerModule bannerModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.bannerModule = bannerModule;
        }
    }

    /**
     * Injects SignUpController; the module is kept because its args go into every presenter built
     * here.
     */
    public static final class SignUpInjectorImpl implements signup.SignUpComponent {
        public final SignUpInjectorImpl signUpInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final signup.SignUpModule signUpModule;

        @Override
        public void inject(signup.SignUpController controller) {
            injectSignUpController(controller);
        }

        /**
         * Seven arguments: args from the module, the session loading indicator and sign-in helper,
         * and the billing repository, alert manager, offer repository and event tracker from the
         * app.
         */
        public final app.signup.SignUpPresenter signUpPresenter() {
            return new app.signup.SignUpPresenter(signup.SignUpModule_ArgsFactory.args(this.signUpModule), this.sessionComponentImpl.loadingIndicatorProvider.get(), this.appComponentImpl.billingRepositoryProvider.get(), this.sessionComponentImpl.signInHelperProvider.get(),
                    this.appComponentImpl.alertManagerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.eventTrackerProvider.get());
        }

        public final signup.SignUpController injectSignUpController(signup.SignUpController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            signup.SignUpController_MembersInjector.injectPresenter(controller, signUpPresenter());
            return controller;
        }

        public SignUpInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, signup.SignUpModule signUpModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.signUpModule = signUpModule;
        }
    }

    /**
     * Injects SignInController; its presenter takes no module values.
     */
    public static final class SignInInjectorImpl2 implements signin.SignInComponent {
        public final SignInInjectorImpl2 signInInjectorImpl2 = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;

        @Override
        public void inject(signin.SignInController controller) {
            injectSignInController(controller);
        }

        /**
         * Four arguments: the session loading indicator and sign-in helper, with the billing
         * repository and the event tracker.
         */
        public final signin.SignInPresenter signInPresenter() {
            return new signin.SignInPresenter(this.sessionComponentImpl.loadingIndicatorProvider.get(), this.appComponentImpl.billingRepositoryProvider.get(), this.sessionComponentImpl.signInHelperProvider.get(),
                    this.appComponentImpl.eventTrackerProvider.get());
        }

        public final signin.SignInController injectSignInController(signin.SignInController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            signin.SignInController_MembersInjector.injectPresenter(controller, signInPresenter());
            return controller;
        }

        public SignInInjectorImpl2(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, signin.SignInModule signInModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
        }
    }

    /**
     * Injects WebViewController with a presenter that reads the stored module's args.
     */
    public static final class WebViewInjectorImpl implements webview.WebViewComponent {
        public final WebViewInjectorImpl webViewInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final webview.WebViewModule webViewModule;

        @Override
        public void inject(webview.WebViewController controller) {
            injectWebViewController(controller);
        }

        /**
         * Three arguments: the user repository, the session loading indicator and the module's
         * args, which are passed last.
         */
        public final app.jaldalio.WebViewPresenter webViewPresenter() {
            return new app.jaldalio.WebViewPresenter(this.appComponentImpl.userRepositoryProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(), webview.WebViewModule_ArgsFactory.args(this.webViewModule));
        }

        public final webview.WebViewController injectWebViewController(webview.WebViewController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            webview.WebViewController_MembersInjector.injectPresenter(controller, webViewPresenter());
            return controller;
        }

        public WebViewInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, webview.WebViewModule webViewModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.webViewModule = webViewModule;
        }
    }

    /**
     * Injects AppleSignInController with a presenter that reads the stored module's args.
     */
    public static final class AppleSignInComponentImpl implements app.appleauth.AppleSignInComponent {
        public final AppleSignInComponentImpl appleSignInComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final applesignin.AppleSignInModule appleSignInModule;

        @Override
        public void inject(applesignin.AppleSignInController controller) {
            injectAppleSignInController(controller);
        }

        public final applesignin.AppleSignInController injectAppleSignInController(applesignin.AppleSignInController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            applesignin.AppleSignInController_MembersInjector.injectPresenter(controller, appleSignInPresenter());
            return controller;
        }

        /**
         * Five arguments: the session sign-in helper and loading indicator, billing, the module's
         * args and the event tracker.
         */
        public final app.appleauth.AppleSignInPresenter appleSignInPresenter() {
            return new app.appleauth.AppleSignInPresenter(this.sessionComponentImpl.signInHelperProvider.get(), this.appComponentImpl.billingRepositoryProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(), applesignin.AppleSignInModule_ArgsFactory.args(this.appleSignInModule),
                    this.appComponentImpl.eventTrackerProvider.get());
        }

        public AppleSignInComponentImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, applesignin.AppleSignInModule appleSignInModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.appleSignInModule = appleSignInModule;
        }
    }

    /**
     * Injects AuthController with an AuthPresenter whose mode comes from the stored AuthModule.
     */
    public static final class AuthInjectorImpl2 implements auth.AuthComponent {
        public final AuthInjectorImpl2 authInjectorImpl2 = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final auth.AuthModule authModule;

        @Override
        public void inject(auth.AuthController controller) {
            injectAuthController(controller);
        }

        /**
         * One of four places that build AuthPresenter with the same fourteen arguments in the same
         * order; only the mode differs, and here it comes from AuthModule through
         * AuthModule_ModeFactory. Sign-in helper, loading indicator, purchase cache, purchase
         * flow, offer service and store service come from the session.
         */
        public final AuthPresenter authPresenter() {
            return new AuthPresenter(this.sessionComponentImpl.signInHelperProvider.get(), this.appComponentImpl.userRepositoryProvider.get(),
                    this.appComponentImpl.billingRepositoryProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(), this.sessionComponentImpl.purchaseCacheProvider.get(), this.sessionComponentImpl.purchaseFlowProvider.get(),
                    auth.AuthModule_ModeFactory.mode(this.authModule), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.dialogManagerProvider.get(),
                    this.sessionComponentImpl.offerServiceProvider.get(), this.sessionComponentImpl.storeServiceProvider.get(), this.appComponentImpl.weatherDataSourceProvider.get(), this.appComponentImpl.alertManagerProvider.get());
        }

        /**
         * Base members first, then a new AuthPresenter for each controller.
         */
        public final auth.AuthController injectAuthController(auth.AuthController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            auth.AuthController_MembersInjector.injectPresenter(controller, authPresenter());
            return controller;
        }

        public AuthInjectorImpl2(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, auth.AuthModule authModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.authModule = authModule;
        }
    }

    /**
     * Injects LoginController with a presenter that reads the stored module's args.
     */
    public static final class LoginInjectorImpl implements login.LoginComponent {
        public final LoginInjectorImpl loginInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final login.LoginModule loginModule;

        @Override
        public void inject(login.LoginController controller) {
            injectLoginController(controller);
        }

        public final login.LoginController injectLoginController(login.LoginController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            login.LoginController_MembersInjector.injectPresenter(controller, loginPresenter());
            return controller;
        }

        /**
         * Six arguments: the session loading indicator, billing, the module's args, alert manager,
         * offer repository and feature flags.
         */
        public final app.login.LoginPresenter loginPresenter() {
            return new app.login.LoginPresenter(this.sessionComponentImpl.loadingIndicatorProvider.get(), this.appComponentImpl.billingRepositoryProvider.get(), login.LoginModule_ArgsFactory.args(this.loginModule), this.appComponentImpl.alertManagerProvider.get(),
                    this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.featureFlagsProvider.get());
        }

        public LoginInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, login.LoginModule loginModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.loginModule = loginModule;
        }
    }

    /**
     * Injects SubscriptionController; the presenter needs no module values.
     */
    public static final class SubscriptionInjectorImpl2 implements subscription.SubscriptionComponent {
        public final SubscriptionInjectorImpl2 subscriptionInjectorImpl2 = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;

        @Override
        public void inject(subscription.SubscriptionController controller) {
            injectSubscriptionController(controller);
        }

        public final subscription.SubscriptionController injectSubscriptionController(subscription.SubscriptionController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            subscription.SubscriptionController_MembersInjector.injectPresenter(controller, subscriptionPresenter());
            return controller;
        }

        /**
         * Four arguments: the user repository, the session loading indicator and sign-in helper,
         * and the event tracker.
         */
        public final subscription.SubscriptionPresenter subscriptionPresenter() {
            return new subscription.SubscriptionPresenter(this.appComponentImpl.userRepositoryProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(), this.sessionComponentImpl.signInHelperProvider.get(),
                    this.appComponentImpl.eventTrackerProvider.get());
        }

        public SubscriptionInjectorImpl2(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, subscription.SubscriptionModule subscriptionModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
        }
    }

    /**
     * Injects ScreenController and makes screen flow injectors. It owns one scoped ScreenState
     * that its presenter and its child flows share.
     */
    public static final class ScreenInjectorImpl implements app.di.ScreenComponent {
        /**
         * Scoped to this injector: every presenter built here, and every ScreenFlowInjectorImpl
         * made from it, receives the same ScreenState.
         */
        public Provider<screen.ScreenState> screenStateProvider;
        public final ScreenInjectorImpl screenInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;

        @Override
        public void inject(screen.ScreenController controller) {
            injectScreenController(controller);
        }

        /**
         * Passes this injector to each new flow injector so the flow reads the parent's
         * ScreenState; a null module throws NullPointerException.
         */
        @Override
        public screenflow.ScreenFlowComponent screenFlowComponent(screenflow.ScreenFlowModule screenFlowModule) {
            Preconditions.checkNotNull(screenFlowModule);
            return new ScreenFlowInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.screenInjectorImpl, screenFlowModule);
        }

        /**
         * Five arguments: intro state store, this injector's ScreenState, event tracker,
         * preferences and state source.
         */
        public final app.screen.ScreenPresenter screenPresenter() {
            return new app.screen.ScreenPresenter(this.appComponentImpl.introStateStoreProvider.get(), this.screenStateProvider.get(), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.appPreferencesProvider.get(),
                    this.appComponentImpl.stateSourceProvider.get());
        }

        /**
         * Called from the constructor after the parent fields are set, so the state provider
         * exists before any inject or flow call.
         */
        public final void initialize(screen.ScreenModule screenModule) {
            this.screenStateProvider = DoubleCheck.provider(screen.ScreenModule_ProvideScreenStateFactory.create(screenModule));
        }

        public final screen.ScreenController injectScreenController(screen.ScreenController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            screen.ScreenController_MembersInjector.injectPresenter(controller, screenPresenter());
            return controller;
        }

        /**
         * Stores the parents and wires the ScreenState provider in the same call.
         */
        public ScreenInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, screen.ScreenModule screenModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            initialize(screenModule);
        }
    }

    /**
     * Injects ScreenFlowController with two presenters, a loading indicator and a dialog manager;
     * the stored module supplies the flow's args and the auth mode.
     */
    public static final class ScreenFlowInjectorImpl implements screenflow.ScreenFlowComponent {
        public final ScreenFlowInjectorImpl screenFlowInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final ScreenInjectorImpl screenInjectorImpl;
        public final screenflow.ScreenFlowModule screenFlowModule;

        @Override
        public void inject(screenflow.ScreenFlowController controller) {
            injectScreenFlowController(controller);
        }

        /**
         * Same fourteen AuthPresenter arguments as the other three builders; here the mode comes
         * from ScreenFlowModule_ModeFactory.
         */
        public final AuthPresenter authPresenter() {
            return new AuthPresenter(this.sessionComponentImpl.signInHelperProvider.get(), this.appComponentImpl.userRepositoryProvider.get(),
                    this.appComponentImpl.billingRepositoryProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(), this.sessionComponentImpl.purchaseCacheProvider.get(), this.sessionComponentImpl.purchaseFlowProvider.get(),
                    screenflow.ScreenFlowModule_ModeFactory.mode(this.screenFlowModule), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.dialogManagerProvider.get(),
                    this.sessionComponentImpl.offerServiceProvider.get(), this.sessionComponentImpl.storeServiceProvider.get(), this.appComponentImpl.weatherDataSourceProvider.get(), this.appComponentImpl.alertManagerProvider.get());
        }

        /**
         * Four own members after the two base ones: the flow presenter, the auth presenter, and
         * the session loading indicator and app dialog manager, which are the same instances both
         * presenters received.
         */
        public final screenflow.ScreenFlowController injectScreenFlowController(screenflow.ScreenFlowController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            screenflow.ScreenFlowController_MembersInjector.injectPresenter(controller, screenFlowPresenter());
            screenflow.ScreenFlowController_MembersInjector.injectAuthPresenter(controller, authPresenter());
            // The loading indicator is session-scoped, so this is the instance both presenters
            // hold.
            screenflow.ScreenFlowController_MembersInjector.injectLoadingIndicator(controller, this.sessionComponentImpl.loadingIndicatorProvider.get());
            screenflow.ScreenFlowController_MembersInjector.injectDialogManager(controller, this.appComponentImpl.dialogManagerProvider.get());
            return controller;
        }

        /**
         * Twenty-eight arguments: the parent's ScreenState, the module's args, five session
         * objects (link service, store service, loading indicator, link handler, and none else)
         * and app singletons such as the user repository, app router, insights, state sync and
         * usage reporter.
         */
        public final screenflow.ScreenFlowPresenter screenFlowPresenter() {
            return new screenflow.ScreenFlowPresenter(this.screenInjectorImpl.screenStateProvider.get(), screenflow.ScreenFlowModule_ArgsFactory.args(this.screenFlowModule), this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.userRepositoryProvider.get(),
                    this.appComponentImpl.dialogManagerProvider.get(), this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.appRouterProvider.get(), this.appComponentImpl.mainInterestsControllerProvider.get(),
                    this.appComponentImpl.appPreferencesProvider.get(), this.appComponentImpl.sharedPreferencesProvider.get(), this.appComponentImpl.idleTimerServiceProvider.get(),
                    this.sessionComponentImpl.storeServiceProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(), this.appComponentImpl.alertManagerProvider.get(), this.appComponentImpl.eventTrackerProvider.get(),
                    this.appComponentImpl.featureFlagsProvider.get(), this.appComponentImpl.interestSettingsProviderProvider.get(), this.appComponentImpl.catalogRepositoryProvider.get(), this.appComponentImpl.freemiumServiceProvider.get(),
                    this.appComponentImpl.scenarioFactoryProvider.get(), this.appComponentImpl.locationTrackerProvider.get(), this.appComponentImpl.insightsServiceProvider.get(), this.appComponentImpl.introStateStoreProvider.get(),
                    this.appComponentImpl.contextProvider.get(), this.sessionComponentImpl.linkHandlerProvider.get(), this.appComponentImpl.stateSyncServiceProvider.get(),
                    this.appComponentImpl.usageReporterProvider.get(), this.appComponentImpl.weatherDataSourceProvider.get());
        }

        public ScreenFlowInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, ScreenInjectorImpl screenInjectorImpl, screenflow.ScreenFlowModule screenFlowModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.screenInjectorImpl = screenInjectorImpl;
            this.screenFlowModule = screenFlowModule;
        }
    }

    /**
     * Injects SchedulerController and makes the schedule time, day and summary injectors. It owns
     * a schedule list, draft and config, each scoped to this injector.
     */
    public static final class SchedulerInjectorImpl implements scheduler.SchedulerComponent {
        /**
         * The list is shared with the summary injector, and the draft with the time and day
         * injectors, as long as they come from this scheduler injector.
         */
        public Provider<scheduler.ScheduleList> scheduleListProvider;
        public Provider<scheduler.ScheduleDraft> scheduleDraftProvider;
        public Provider<scheduler.ScheduleConfig> scheduleConfigProvider;
        public final SchedulerInjectorImpl schedulerInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;

        @Override
        public void inject(app.sleeptimer.SchedulerController controller) {
            injectSchedulerController(controller);
        }

        @Override
        public scheduletime.ScheduleTimeComponent scheduleTimeComponent(scheduletime.ScheduleTimeModule scheduleTimeModule) {
            Preconditions.checkNotNull(scheduleTimeModule);
            return new ScheduleTimeInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.schedulerInjectorImpl, scheduleTimeModule);
        }

        @Override
        public scheduleday.ScheduleDayComponent scheduleDayComponent(scheduleday.ScheduleDayModule scheduleDayModule) {
            Preconditions.checkNotNull(scheduleDayModule);
            return new ScheduleDayInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.schedulerInjectorImpl, scheduleDayModule);
        }

        /**
         * The summary injector takes no module, so no null check is needed; it reads this
         * injector's schedule list.
         */
        @Override
        public schedulesummary.ScheduleSummaryComponent scheduleSummaryComponent() {
            return new ScheduleSummaryInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.schedulerInjectorImpl);
        }

        /**
         * Runs in the constructor, so the three providers exist before any child injector is made.
         */
        public final void initialize(scheduler.SchedulerModule schedulerModule) {
            this.scheduleListProvider = DoubleCheck.provider(scheduler.SchedulerModule_ProvideScheduleListFactory.create(schedulerModule));
            this.scheduleDraftProvider = DoubleCheck.provider(scheduler.SchedulerModule_ProvideScheduleDraftFactory.create(schedulerModule));
            this.scheduleConfigProvider = DoubleCheck.provider(scheduler.SchedulerModule_ProvideScheduleConfigFactory.create(schedulerModule));
        }

        public final app.sleeptimer.SchedulerController injectSchedulerController(app.sleeptimer.SchedulerController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            scheduler.SchedulerController_MembersInjector.injectPresenter(controller, schedulerPresenter());
            return controller;
        }

        /**
         * Eight arguments: the schedule list, draft and config from this injector, with the
         * permission manager, preferences, scenario factory, session link service and app router.
         */
        public final scheduler.SchedulerPresenter schedulerPresenter() {
            return new scheduler.SchedulerPresenter(this.scheduleListProvider.get(), this.appComponentImpl.permissionManagerProvider.get(), this.scheduleDraftProvider.get(), this.appComponentImpl.appPreferencesProvider.get(), this.scheduleConfigProvider.get(),
                    this.appComponentImpl.scenarioFactoryProvider.get(), this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.appRouterProvider.get());
        }

        public SchedulerInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, scheduler.SchedulerModule schedulerModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            initialize(schedulerModule);
        }
    }

    /**
     * Injects ScheduleSummaryController with a presenter over the parent scheduler's schedule
     * list.
     */
    public static final class ScheduleSummaryInjectorImpl implements schedulesummary.ScheduleSummaryComponent {
        public final ScheduleSummaryInjectorImpl scheduleSummaryInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final SchedulerInjectorImpl schedulerInjectorImpl;

        @Override
        public void inject(schedulesummary.ScheduleSummaryController controller) {
            injectScheduleSummaryController(controller);
        }

        public final schedulesummary.ScheduleSummaryController injectScheduleSummaryController(schedulesummary.ScheduleSummaryController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            schedulesummary.ScheduleSummaryController_MembersInjector.injectPresenter(controller, scheduleSummaryPresenter());
            return controller;
        }

        /**
         * Three arguments: the parent's list, the location tracker and the event tracker.
         */
        public final schedulesummary.ScheduleSummaryPresenter scheduleSummaryPresenter() {
            return new schedulesummary.ScheduleSummaryPresenter(this.schedulerInjectorImpl.scheduleListProvider.get(), this.appComponentImpl.locationTrackerProvider.get(), this.appComponentImpl.eventTrackerProvider.get());
        }

        public ScheduleSummaryInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, SchedulerInjectorImpl schedulerInjectorImpl) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.schedulerInjectorImpl = schedulerInjectorImpl;
        }
    }

    /**
     * Injects ScheduleDayController; its module supplies args and the parent scheduler supplies
     * the shared draft.
     */
    public static final class ScheduleDayInjectorImpl implements scheduleday.ScheduleDayComponent {
        public final ScheduleDayInjectorImpl scheduleDayInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final SchedulerInjectorImpl schedulerInjectorImpl;
        public final scheduleday.ScheduleDayModule scheduleDayModule;

        @Override
        public void inject(scheduleday.ScheduleDayController controller) {
            injectScheduleDayController(controller);
        }

        /**
         * Args are read with the module's own args() method, not through an args factory; the
         * draft is the same instance the scheduler presenter and the time presenter get.
         */
        public final scheduleday.ScheduleDayPresenter scheduleDayPresenter() {
            return new scheduleday.ScheduleDayPresenter(this.scheduleDayModule.args(), this.appComponentImpl.appPreferencesProvider.get(), this.schedulerInjectorImpl.scheduleDraftProvider.get());
        }

        public final scheduleday.ScheduleDayController injectScheduleDayController(scheduleday.ScheduleDayController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            scheduleday.ScheduleDayController_MembersInjector.injectPresenter(controller, scheduleDayPresenter());
            return controller;
        }

        public ScheduleDayInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, SchedulerInjectorImpl schedulerInjectorImpl, scheduleday.ScheduleDayModule scheduleDayModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.schedulerInjectorImpl = schedulerInjectorImpl;
            this.scheduleDayModule = scheduleDayModule;
        }
    }

    /**
     * Injects ScheduleTimeController; like the day injector it reads the stored module's args and
     * the parent's draft.
     */
    public static final class ScheduleTimeInjectorImpl implements scheduletime.ScheduleTimeComponent {
        public final ScheduleTimeInjectorImpl scheduleTimeInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final SchedulerInjectorImpl schedulerInjectorImpl;
        public final scheduletime.ScheduleTimeModule scheduleTimeModule;

        @Override
        public void inject(scheduletime.ScheduleTimeController controller) {
            injectScheduleTimeController(controller);
        }

        public final scheduletime.ScheduleTimeController injectScheduleTimeController(scheduletime.ScheduleTimeController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            scheduletime.ScheduleTimeController_MembersInjector.injectPresenter(controller, scheduleTimePresenter());
            return controller;
        }

        /**
         * Three arguments: the module's args, preferences and the parent scheduler's draft.
         */
        public final scheduletime.ScheduleTimePresenter scheduleTimePresenter() {
            return new scheduletime.ScheduleTimePresenter(this.scheduleTimeModule.args(), this.appComponentImpl.appPreferencesProvider.get(), this.schedulerInjectorImpl.scheduleDraftProvider.get());
        }

        public ScheduleTimeInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, SchedulerInjectorImpl schedulerInjectorImpl, scheduletime.ScheduleTimeModule scheduleTimeModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.schedulerInjectorImpl = schedulerInjectorImpl;
            this.scheduleTimeModule = scheduleTimeModule;
        }
    }

    /**
     * Injects PlayerController and makes detail and options injectors. It owns a queue, state and
     * config, each scoped to this injector.
     */
    public static final class PlayerSubcomponentImpl implements app.player.PlayerComponent {
        /**
         * These three providers are read by the detail and options injectors made from this one,
         * so all player screens under it share one queue, state and config.
         */
        public Provider<player.PlayerQueue> playerQueueProvider;
        public Provider<player.PlayerState> playerStateProvider;
        public Provider<player.PlayerConfig> playerConfigProvider;
        public final PlayerSubcomponentImpl playerSubcomponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;

        @Override
        public playeroptions.PlayerOptionsComponent playerOptionsComponent(playeroptions.PlayerOptionsModule playerOptionsModule) {
            Preconditions.checkNotNull(playerOptionsModule);
            return new PlayerOptionsInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.playerSubcomponentImpl, playerOptionsModule);
        }

        @Override
        public void inject(player.PlayerController controller) {
            injectPlayerController(controller);
        }

        @Override
        public playerdetail.PlayerDetailComponent playerDetailComponent(playerdetail.PlayerDetailModule playerDetailModule) {
            Preconditions.checkNotNull(playerDetailModule);
            return new PlayerDetailInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.playerSubcomponentImpl, playerDetailModule);
        }

        /**
         * Runs in the constructor, so the providers exist before any child injector reads them.
         */
        public final void initialize(app.player.PlayerModule playerModule) {
            this.playerQueueProvider = DoubleCheck.provider(player.PlayerModule_ProvidePlayerQueueFactory.create(playerModule));
            this.playerStateProvider = DoubleCheck.provider(player.PlayerModule_ProvidePlayerStateFactory.create(playerModule));
            this.playerConfigProvider = DoubleCheck.provider(player.PlayerModule_ProvidePlayerConfigFactory.create(playerModule));
        }

        /**
         * Base members, then the presenter, then the app dialog manager.
         */
        public final player.PlayerController injectPlayerController(player.PlayerController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            player.PlayerController_MembersInjector.injectPresenter(controller, playerPresenter());
            player.PlayerController_MembersInjector.injectDialogManager(controller, this.appComponentImpl.dialogManagerProvider.get());
            return controller;
        }

        /**
         * Twelve arguments: this injector's queue, state and config; the session store service,
         * loading indicator and offer service; and six app singletons.
         */
        public final player.PlayerPresenter playerPresenter() {
            return new player.PlayerPresenter(this.playerQueueProvider.get(), this.playerStateProvider.get(), this.sessionComponentImpl.storeServiceProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(),
                    this.appComponentImpl.alertManagerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.eventTrackerProvider.get(), this.sessionComponentImpl.offerServiceProvider.get(),
                    this.playerConfigProvider.get(), this.appComponentImpl.idleTimerServiceProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(), this.appComponentImpl.userRepositoryProvider.get());
        }

        public PlayerSubcomponentImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, app.player.PlayerModule playerModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            initialize(playerModule);
        }
    }

    /**
     * Injects PlayerDetailController; the stored module supplies args and a source, and the parent
     * supplies queue, state and config.
     */
    public static final class PlayerDetailInjectorImpl implements playerdetail.PlayerDetailComponent {
        public final PlayerDetailInjectorImpl playerDetailInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final PlayerSubcomponentImpl playerSubcomponentImpl;
        public final playerdetail.PlayerDetailModule playerDetailModule;

        @Override
        public void inject(playerdetail.PlayerDetailController controller) {
            injectPlayerDetailController(controller);
        }

        public final playerdetail.PlayerDetailController injectPlayerDetailController(playerdetail.PlayerDetailController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            playerdetail.PlayerDetailController_MembersInjector.injectPresenter(controller, playerDetailPresenter());
            playerdetail.PlayerDetailController_MembersInjector.injectDialogManager(controller, this.appComponentImpl.dialogManagerProvider.get());
            return controller;
        }

        /**
         * Thirteen arguments: args and source from two module factories, the parent's state,
         * config and queue, the session store and link services, and app singletons such as the
         * scenario maintenance service and the idle timer.
         */
        public final playerdetail.PlayerDetailPresenter playerDetailPresenter() {
            return new playerdetail.PlayerDetailPresenter(playerdetail.PlayerDetailModule_ArgsFactory.args(this.playerDetailModule), playerdetail.PlayerDetailModule_SourceFactory.source(this.playerDetailModule), this.sessionComponentImpl.storeServiceProvider.get(), this.playerSubcomponentImpl.playerStateProvider.get(),
                    this.appComponentImpl.eventTrackerProvider.get(), this.playerSubcomponentImpl.playerConfigProvider.get(), this.appComponentImpl.userRepositoryProvider.get(), this.appComponentImpl.scenarioMaintenanceServiceProvider.get(),
                    this.appComponentImpl.idleTimerServiceProvider.get(), this.sessionComponentImpl.linkServiceProvider.get(), this.playerSubcomponentImpl.playerQueueProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(),
                    this.appComponentImpl.featureFlagsProvider.get());
        }

        public PlayerDetailInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, PlayerSubcomponentImpl playerSubcomponentImpl, playerdetail.PlayerDetailModule playerDetailModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.playerSubcomponentImpl = playerSubcomponentImpl;
            this.playerDetailModule = playerDetailModule;
        }
    }

    /**
     * Injects PlayerOptionsController with a presenter over the parent's state and config.
     */
    public static final class PlayerOptionsInjectorImpl implements playeroptions.PlayerOptionsComponent {
        public final PlayerOptionsInjectorImpl playerOptionsInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final PlayerSubcomponentImpl playerSubcomponentImpl;

        @Override
        public void inject(playeroptions.PlayerOptionsController controller) {
            injectPlayerOptionsController(controller);
        }

        public final playeroptions.PlayerOptionsController injectPlayerOptionsController(playeroptions.PlayerOptionsController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            playeroptions.PlayerOptionsController_MembersInjector.injectPresenter(controller, playerOptionsPresenter());
            playeroptions.PlayerOptionsController_MembersInjector.injectDialogManager(controller, this.appComponentImpl.dialogManagerProvider.get());
            return controller;
        }

        /**
         * Six arguments: the parent's state and config, the session store service, the event
         * tracker, the user repository and the scenario maintenance service.
         */
        public final playeroptions.PlayerOptionsPresenter playerOptionsPresenter() {
            return new playeroptions.PlayerOptionsPresenter(this.playerSubcomponentImpl.playerStateProvider.get(), this.sessionComponentImpl.storeServiceProvider.get(), this.appComponentImpl.eventTrackerProvider.get(),
                    this.playerSubcomponentImpl.playerConfigProvider.get(), this.appComponentImpl.userRepositoryProvider.get(), this.appComponentImpl.scenarioMaintenanceServiceProvider.get());
        }

        public PlayerOptionsInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, PlayerSubcomponentImpl playerSubcomponentImpl, playeroptions.PlayerOptionsModule playerOptionsModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.playerSubcomponentImpl = playerSubcomponentImpl;
        }
    }

    /**
     * Injects HomeController and makes twenty child injectors, each given this object so it reads
     * the one HomeState scoped here.
     */
    public static final class HomeInjectorImpl implements home.HomeComponent {
        /**
         * Scoped to this injector: the home presenter and every child presenter built from it
         * receive the same HomeState.
         */
        public Provider<home.HomeState> homeStateProvider;
        public final HomeInjectorImpl homeInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;

        @Override
        public sessionsummary.SessionSummaryComponent sessionSummaryComponent(sessionsummary.SessionSummaryModule sessionSummaryModule) {
            Preconditions.checkNotNull(sessionSummaryModule);
            return new SessionSummaryInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, sessionSummaryModule);
        }

        @Override
        public modeinfo.ModeInfoComponent modeInfoComponent(modeinfo.ModeInfoModule modeInfoModule) {
            Preconditions.checkNotNull(modeInfoModule);
            return new ModeInfoInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, modeInfoModule);
        }

        @Override
        public modedetail.ModeDetailComponent modeDetailComponent(modedetail.ModeDetailModule modeDetailModule) {
            Preconditions.checkNotNull(modeDetailModule);
            return new ModeDetailInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, modeDetailModule);
        }

        @Override
        public sessionlist.SessionListComponent sessionListComponent(sessionlist.SessionListModule sessionListModule) {
            Preconditions.checkNotNull(sessionListModule);
            return new SessionListInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, sessionListModule);
        }

        @Override
        public tracks.TracksComponent tracksComponent(tracks.TracksModule tracksModule) {
            Preconditions.checkNotNull(tracksModule);
            return new TracksInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, tracksModule);
        }

        @Override
        public alarm.AlarmComponent alarmComponent(alarm.AlarmModule alarmModule) {
            Preconditions.checkNotNull(alarmModule);
            return new AlarmInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, alarmModule);
        }

        @Override
        public trackdetail.TrackDetailComponent trackDetailComponent(trackdetail.TrackDetailModule trackDetailModule) {
            Preconditions.checkNotNull(trackDetailModule);
            return new TrackDetailInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, trackDetailModule);
        }

        @Override
        public favorites.FavoritesComponent favoritesComponent(favorites.FavoritesModule favoritesModule) {
            Preconditions.checkNotNull(favoritesModule);
            return new FavoritesInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, favoritesModule);
        }

        @Override
        public dashboard.DashboardComponent dashboardComponent(dashboard.DashboardModule dashboardModule) {
            Preconditions.checkNotNull(dashboardModule);
            return new DashboardInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, dashboardModule);
        }

        @Override
        public reminder.ReminderComponent reminderComponent(reminder.ReminderModule reminderModule) {
            Preconditions.checkNotNull(reminderModule);
            return new ReminderInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, reminderModule);
        }

        @Override
        public settings.SettingsComponent settingsComponent(settings.SettingsModule settingsModule) {
            Preconditions.checkNotNull(settingsModule);
            return new SettingsInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, settingsModule);
        }

        @Override
        public discover.DiscoverComponent discoverComponent(discover.DiscoverModule discoverModule) {
            Preconditions.checkNotNull(discoverModule);
            return new DiscoverInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, discoverModule);
        }

        @Override
        public modepreview.ModePreviewComponent modePreviewComponent(modepreview.ModePreviewModule modePreviewModule) {
            Preconditions.checkNotNull(modePreviewModule);
            return new ModePreviewInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, modePreviewModule);
        }

        @Override
        public void inject(home.HomeController controller) {
            injectHomeController(controller);
        }

        @Override
        public trackoptions.TrackOptionsComponent trackOptionsComponent(trackoptions.TrackOptionsModule trackOptionsModule) {
            Preconditions.checkNotNull(trackOptionsModule);
            return new TrackOptionsInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, trackOptionsModule);
        }

        @Override
        public feedback.FeedbackComponent feedbackComponent(feedback.FeedbackModule feedbackModule) {
            Preconditions.checkNotNull(feedbackModule);
            return new FeedbackInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, feedbackModule);
        }

        @Override
        public share.ShareComponent shareComponent(share.ShareModule shareModule) {
            Preconditions.checkNotNull(shareModule);
            return new ShareInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, shareModule);
        }

        @Override
        public feed.FeedComponent feedComponent(feed.FeedModule feedModule) {
            Preconditions.checkNotNull(feedModule);
            return new FeedInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, feedModule);
        }

        @Override
        public account.AccountComponent accountComponent(account.AccountModule accountModule) {
            Preconditions.checkNotNull(accountModule);
            return new AccountInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, accountModule);
        }

        /**
         * The menu injector takes no module, so no null check is needed.
         */
        @Override
        public menu.MenuComponent menuComponent() {
            return new MenuInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl);
        }

        @Override
        public soundcontrol.SoundControlComponent soundControlComponent(soundcontrol.SoundControlModule soundControlModule) {
            Preconditions.checkNotNull(soundControlModule);
            return new SoundControlInjectorImpl(this.appComponentImpl, this.sessionComponentImpl, this.featureComponentImpl, this.homeInjectorImpl, soundControlModule);
        }

        /**
         * Runs in the constructor, so HomeState exists before any child injector is made.
         */
        public final void initialize(home.HomeModule homeModule) {
            this.homeStateProvider = DoubleCheck.provider(home.HomeModule_ProvideHomeStateFactory.create(homeModule));
        }

        /**
         * Base members, then a MediaClient, then the presenter.
         */
        public final home.HomeController injectHomeController(home.HomeController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            // Uses mediaClient() rather than a provider, so each HomeController gets a MediaClient
            // from a fresh run of the module's provide method.
            home.HomeController_MembersInjector.injectMediaClient(controller, this.appComponentImpl.mediaClient());
            home.HomeController_MembersInjector.injectPresenter(controller, homePresenter());
            return controller;
        }

        /**
         * Nine arguments: this injector's HomeState and eight app singletons, including health
         * data, weather, the maintenance scheduler, insights and update offer.
         */
        public final home.HomePresenter homePresenter() {
            return new home.HomePresenter(this.appComponentImpl.freemiumServiceProvider.get(), this.appComponentImpl.healthDataProcessorProvider.get(), this.appComponentImpl.weatherServiceProvider.get(),
                    this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.maintenanceSchedulerProvider.get(), this.appComponentImpl.insightsServiceProvider.get(), this.appComponentImpl.stateSourceProvider.get(),
                    this.homeStateProvider.get(), this.appComponentImpl.updateOfferServiceProvider.get());
        }

        public HomeInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, home.HomeModule homeModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            initialize(homeModule);
        }
    }

    /**
     * Injects MenuController with a presenter over the parent's HomeState.
     */
    public static final class MenuInjectorImpl implements menu.MenuComponent {
        public final MenuInjectorImpl menuInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(menu.MenuController controller) {
            injectMenuController(controller);
        }

        public final menu.MenuController injectMenuController(menu.MenuController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            menu.MenuController_MembersInjector.injectPresenter(controller, menuPresenter());
            return controller;
        }

        /**
         * Four arguments: HomeState, audio settings, scenario factory and the session link
         * service.
         */
        public final menu.MenuPresenter menuPresenter() {
            return new menu.MenuPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.audioSettingsProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(),
                    this.sessionComponentImpl.linkServiceProvider.get());
        }

        public MenuInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects SoundControlController with a presenter over the parent's HomeState.
     */
    public static final class SoundControlInjectorImpl implements soundcontrol.SoundControlComponent {
        public final SoundControlInjectorImpl soundControlInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(SoundControlController controller) {
            injectSoundControlController(controller);
        }

        public final SoundControlController injectSoundControlController(SoundControlController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            soundcontrol.SoundControlController_MembersInjector.injectPresenter(controller, soundControlPresenter());
            return controller;
        }

        /**
         * Three arguments: HomeState, sound settings and freemium.
         */
        public final soundcontrol.SoundControlPresenter soundControlPresenter() {
            return new soundcontrol.SoundControlPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.soundSettingsProvider.get(), this.appComponentImpl.freemiumServiceProvider.get());
        }

        public SoundControlInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, soundcontrol.SoundControlModule soundControlModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects SessionListController with a presenter over HomeState and the preset providers.
     */
    public static final class SessionListInjectorImpl implements sessionlist.SessionListComponent {
        public final SessionListInjectorImpl sessionListInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(sessionlist.SessionListController controller) {
            injectSessionListController(controller);
        }

        public final sessionlist.SessionListController injectSessionListController(sessionlist.SessionListController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            sessionlist.SessionListController_MembersInjector.injectPresenter(controller, sessionListPresenter());
            return controller;
        }

        /**
         * Three arguments: HomeState with the preset catalog and preset manager, the same set the
         * session summary presenter gets.
         */
        public final sessionlist.SessionListPresenter sessionListPresenter() {
            return new sessionlist.SessionListPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.presetCatalogProvider.get(), this.appComponentImpl.presetManagerProvider.get());
        }

        public SessionListInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, sessionlist.SessionListModule sessionListModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects SessionSummaryController; its presenter takes the same three arguments as the
     * session list presenter.
     */
    public static final class SessionSummaryInjectorImpl implements sessionsummary.SessionSummaryComponent {
        public final SessionSummaryInjectorImpl sessionSummaryInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(sessionsummary.SessionSummaryController controller) {
            injectSessionSummaryController(controller);
        }

        /**
         * HomeState, the preset catalog and the preset manager, all shared instances.
         */
        public final sessionsummary.SessionSummaryPresenter sessionSummaryPresenter() {
            return new sessionsummary.SessionSummaryPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.presetCatalogProvider.get(), this.appComponentImpl.presetManagerProvider.get());
        }

        public final sessionsummary.SessionSummaryController injectSessionSummaryController(sessionsummary.SessionSummaryController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            sessionsummary.SessionSummaryController_MembersInjector.injectPresenter(controller, sessionSummaryPresenter());
            return controller;
        }

        public SessionSummaryInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, sessionsummary.SessionSummaryModule sessionSummaryModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects ModeInfoController with a presenter over HomeState and health and motion singletons.
     */
    public static final class ModeInfoInjectorImpl implements modeinfo.ModeInfoComponent {
        public final ModeInfoInjectorImpl modeInfoInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(modeinfo.ModeInfoController controller) {
            injectModeInfoController(controller);
        }

        /**
         * Seven arguments: HomeState, debug motion, health data processor, freemium, interest
         * settings, feature flags and location tracker.
         */
        public final modeinfo.ModeInfoPresenter modeInfoPresenter() {
            return new modeinfo.ModeInfoPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.debugMotionServiceProvider.get(), this.appComponentImpl.healthDataProcessorProvider.get(),
                    this.appComponentImpl.freemiumServiceProvider.get(), this.appComponentImpl.interestSettingsProviderProvider.get(), this.appComponentImpl.featureFlagsProvider.get(), this.appComponentImpl.locationTrackerProvider.get());
        }

        public final modeinfo.ModeInfoController injectModeInfoController(modeinfo.ModeInfoController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            modeinfo.ModeInfoController_MembersInjector.injectPresenter(controller, modeInfoPresenter());
            return controller;
        }

        public ModeInfoInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, modeinfo.ModeInfoModule modeInfoModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects TracksController with a presenter over HomeState and the model mapper.
     */
    public static final class TracksInjectorImpl implements tracks.TracksComponent {
        public final TracksInjectorImpl tracksInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(tracks.TracksController controller) {
            injectTracksController(controller);
        }

        public final tracks.TracksController injectTracksController(tracks.TracksController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            tracks.TracksController_MembersInjector.injectPresenter(controller, tracksPresenter());
            return controller;
        }

        /**
         * Two arguments: the shared HomeState and the model mapper.
         */
        public final tracks.TracksPresenter tracksPresenter() {
            return new tracks.TracksPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.modelMapperProvider.get());
        }

        public TracksInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, tracks.TracksModule tracksModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects TrackDetailController; the stored module supplies args.
     */
    public static final class TrackDetailInjectorImpl implements trackdetail.TrackDetailComponent {
        public final TrackDetailInjectorImpl trackDetailInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;
        public final trackdetail.TrackDetailModule trackDetailModule;

        @Override
        public void inject(trackdetail.TrackDetailController controller) {
            injectTrackDetailController(controller);
        }

        public final trackdetail.TrackDetailController injectTrackDetailController(trackdetail.TrackDetailController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            trackdetail.TrackDetailController_MembersInjector.injectPresenter(controller, trackDetailPresenter());
            return controller;
        }

        /**
         * Six arguments: HomeState, model mapper, freemium, the module's args, Context and the
         * session link service.
         */
        public final trackdetail.TrackDetailPresenter trackDetailPresenter() {
            return new trackdetail.TrackDetailPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.modelMapperProvider.get(), this.appComponentImpl.freemiumServiceProvider.get(), trackdetail.TrackDetailModule_ArgsFactory.args(this.trackDetailModule),
                    this.appComponentImpl.contextProvider.get(), this.sessionComponentImpl.linkServiceProvider.get());
        }

        public TrackDetailInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, trackdetail.TrackDetailModule trackDetailModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
            this.trackDetailModule = trackDetailModule;
        }
    }

    /**
     * Injects TrackOptionsController; the stored module supplies args.
     */
    public static final class TrackOptionsInjectorImpl implements trackoptions.TrackOptionsComponent {
        public final TrackOptionsInjectorImpl trackOptionsInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;
        public final trackoptions.TrackOptionsModule trackOptionsModule;

        @Override
        public void inject(trackoptions.TrackOptionsController controller) {
            injectTrackOptionsController(controller);
        }

        public final trackoptions.TrackOptionsController injectTrackOptionsController(trackoptions.TrackOptionsController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            trackoptions.TrackOptionsController_MembersInjector.injectPresenter(controller, trackOptionsPresenter());
            return controller;
        }

        /**
         * Three arguments: HomeState, model mapper and the module's args.
         */
        public final trackoptions.TrackOptionsPresenter trackOptionsPresenter() {
            return new trackoptions.TrackOptionsPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.modelMapperProvider.get(), trackoptions.TrackOptionsModule_ArgsFactory.args(this.trackOptionsModule));
        }

        public TrackOptionsInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, trackoptions.TrackOptionsModule trackOptionsModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
            this.trackOptionsModule = trackOptionsModule;
        }
    }

    /**
     * Injects DiscoverController with a presenter and a share helper.
     */
    public static final class DiscoverInjectorImpl implements discover.DiscoverComponent {
        public final DiscoverInjectorImpl discoverInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(discover.DiscoverController controller) {
            injectDiscoverController(controller);
        }

        /**
         * Fourteen arguments. HomeState is passed in the second and seventh positions and the
         * share helper in the eighth and twelfth; both providers are scoped, so each pair is one
         * instance.
         */
        public final discover.DiscoverPresenter discoverPresenter() {
            return new discover.DiscoverPresenter(this.appComponentImpl.contextProvider.get(), this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(),
                    this.appComponentImpl.freemiumServiceProvider.get(), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.appPreferencesProvider.get(), this.homeInjectorImpl.homeStateProvider.get(),
                    this.appComponentImpl.shareHelperProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(), this.appComponentImpl.permissionManagerProvider.get(),
                    this.appComponentImpl.updateOfferServiceProvider.get(), this.appComponentImpl.shareHelperProvider.get(), this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.presetStoreProvider.get());
        }

        public final discover.DiscoverController injectDiscoverController(discover.DiscoverController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            discover.DiscoverController_MembersInjector.injectPresenter(controller, discoverPresenter());
            // The controller gets the same scoped share helper that its presenter received twice.
            discover.DiscoverController_MembersInjector.injectShareHelper(controller, this.appComponentImpl.shareHelperProvider.get());
            return controller;
        }

        public DiscoverInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, discover.DiscoverModule discoverModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects FeedController with a presenter and a share helper.
     */
    public static final class FeedInjectorImpl implements feed.FeedComponent {
        public final FeedInjectorImpl feedInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(feed.FeedController controller) {
            injectFeedController(controller);
        }

        /**
         * Base members, the presenter, then the scoped share helper the presenter also received.
         */
        public final feed.FeedController injectFeedController(feed.FeedController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            feed.FeedController_MembersInjector.injectPresenter(controller, feedPresenter());
            feed.FeedController_MembersInjector.injectShareHelper(controller, this.appComponentImpl.shareHelperProvider.get());
            return controller;
        }

        /**
         * Eleven arguments, including insights, the player repository, HomeState, the share
         * helper, the scenario factory and feature flags.
         */
        public final feed.FeedPresenter feedPresenter() {
            return new feed.FeedPresenter(this.appComponentImpl.contextProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.freemiumServiceProvider.get(),
                    this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.appPreferencesProvider.get(), this.appComponentImpl.insightsServiceProvider.get(),
                    this.appComponentImpl.playerRepositoryProvider.get(), this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.shareHelperProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(),
                    this.appComponentImpl.featureFlagsProvider.get());
        }

        public FeedInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, feed.FeedModule feedModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects FavoritesController with a presenter over HomeState.
     */
    public static final class FavoritesInjectorImpl implements favorites.FavoritesComponent {
        public final FavoritesInjectorImpl favoritesInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(favorites.FavoritesController controller) {
            injectFavoritesController(controller);
        }

        public final favorites.FavoritesController injectFavoritesController(favorites.FavoritesController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            favorites.FavoritesController_MembersInjector.injectPresenter(controller, favoritesPresenter());
            return controller;
        }

        /**
         * Six arguments: HomeState, feature flags, the player repository, the session link
         * service, preferences and the scenario factory.
         */
        public final favorites.FavoritesPresenter favoritesPresenter() {
            return new favorites.FavoritesPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.featureFlagsProvider.get(), this.appComponentImpl.playerRepositoryProvider.get(),
                    this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.appPreferencesProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get());
        }

        public FavoritesInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, favorites.FavoritesModule favoritesModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects ModePreviewController with a presenter over HomeState.
     */
    public static final class ModePreviewInjectorImpl implements modepreview.ModePreviewComponent {
        public final ModePreviewInjectorImpl modePreviewInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(modepreview.ModePreviewController controller) {
            injectModePreviewController(controller);
        }

        /**
         * Five arguments: HomeState, debug motion, freemium, feature flags and location tracker.
         */
        public final modepreview.ModePreviewPresenter modePreviewPresenter() {
            return new modepreview.ModePreviewPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.debugMotionServiceProvider.get(), this.appComponentImpl.freemiumServiceProvider.get(),
                    this.appComponentImpl.featureFlagsProvider.get(), this.appComponentImpl.locationTrackerProvider.get());
        }

        public final modepreview.ModePreviewController injectModePreviewController(modepreview.ModePreviewController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            modepreview.ModePreviewController_MembersInjector.injectPresenter(controller, modePreviewPresenter());
            return controller;
        }

        public ModePreviewInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, modepreview.ModePreviewModule modePreviewModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects ModeDetailController; the stored module supplies args.
     */
    public static final class ModeDetailInjectorImpl implements modedetail.ModeDetailComponent {
        public final ModeDetailInjectorImpl modeDetailInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;
        public final modedetail.ModeDetailModule modeDetailModule;

        @Override
        public void inject(modedetail.ModeDetailController controller) {
            injectModeDetailController(controller);
        }

        /**
         * Eight arguments: the module's args, HomeState, preferences, debug motion, health data
         * processor, freemium, interest settings and feature flags.
         */
        public final modedetail.ModeDetailPresenter modeDetailPresenter() {
            return new modedetail.ModeDetailPresenter(modedetail.ModeDetailModule_ArgsFactory.args(this.modeDetailModule), this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.appPreferencesProvider.get(), this.appComponentImpl.debugMotionServiceProvider.get(),
                    this.appComponentImpl.healthDataProcessorProvider.get(), this.appComponentImpl.freemiumServiceProvider.get(), this.appComponentImpl.interestSettingsProviderProvider.get(), this.appComponentImpl.featureFlagsProvider.get());
        }

        public final modedetail.ModeDetailController injectModeDetailController(modedetail.ModeDetailController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            modedetail.ModeDetailController_MembersInjector.injectPresenter(controller, modeDetailPresenter());
            return controller;
        }

        public ModeDetailInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, modedetail.ModeDetailModule modeDetailModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
            this.modeDetailModule = modeDetailModule;
        }
    }

    /**
     * Injects AlarmController; the stored module supplies args through its own args() method.
     */
    public static final class AlarmInjectorImpl implements alarm.AlarmComponent {
        public final AlarmInjectorImpl alarmInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;
        public final alarm.AlarmModule alarmModule;

        @Override
        public void inject(alarm.AlarmController controller) {
            injectAlarmController(controller);
        }

        /**
         * Twelve arguments, with the module's args last: HomeState, the alarm scheduler, catalog
         * repository, insights and stats services, the session link service and other app
         * singletons.
         */
        public final alarm.AlarmPresenter alarmPresenter() {
            return new alarm.AlarmPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.appPreferencesProvider.get(), this.appComponentImpl.contextProvider.get(),
                    this.appComponentImpl.alarmSchedulerProvider.get(), this.appComponentImpl.catalogRepositoryProvider.get(), this.appComponentImpl.freemiumServiceProvider.get(), this.sessionComponentImpl.linkServiceProvider.get(),
                    this.appComponentImpl.insightsServiceProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(), this.appComponentImpl.userRepositoryProvider.get(),
                    this.appComponentImpl.statsServiceProvider.get(), this.alarmModule.args());
        }

        public final alarm.AlarmController injectAlarmController(alarm.AlarmController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            alarm.AlarmController_MembersInjector.injectPresenter(controller, alarmPresenter());
            return controller;
        }

        public AlarmInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, alarm.AlarmModule alarmModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
            this.alarmModule = alarmModule;
        }
    }

    /**
     * Injects ReminderController; the stored module supplies args.
     */
    public static final class ReminderInjectorImpl implements reminder.ReminderComponent {
        public final ReminderInjectorImpl reminderInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;
        public final reminder.ReminderModule reminderModule;

        @Override
        public void inject(reminder.ReminderController controller) {
            injectReminderController(controller);
        }

        /**
         * Ten arguments, with the module's args last; the reminder scheduler takes the place the
         * alarm scheduler has in the alarm presenter.
         */
        public final reminder.ReminderPresenter reminderPresenter() {
            return new reminder.ReminderPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.appPreferencesProvider.get(), this.appComponentImpl.contextProvider.get(),
                    this.appComponentImpl.reminderSchedulerProvider.get(), this.appComponentImpl.catalogRepositoryProvider.get(), this.appComponentImpl.freemiumServiceProvider.get(), this.sessionComponentImpl.linkServiceProvider.get(),
                    this.appComponentImpl.insightsServiceProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(), this.reminderModule.args());
        }

        public final reminder.ReminderController injectReminderController(reminder.ReminderController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            reminder.ReminderController_MembersInjector.injectPresenter(controller, reminderPresenter());
            return controller;
        }

        public ReminderInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, reminder.ReminderModule reminderModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
            this.reminderModule = reminderModule;
        }
    }

    /**
     * Injects ShareController with a presenter over HomeState and state sync.
     */
    public static final class ShareInjectorImpl implements share.ShareComponent {
        public final ShareInjectorImpl shareInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(share.ShareController controller) {
            injectShareController(controller);
        }

        /**
         * Eight arguments: HomeState, state sync, offer repository, share helper, dialog manager,
         * app router, health data processor and event tracker.
         */
        public final share.SharePresenter sharePresenter() {
            return new share.SharePresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.stateSyncServiceProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(),
                    this.appComponentImpl.shareHelperProvider.get(), this.appComponentImpl.dialogManagerProvider.get(), this.appComponentImpl.appRouterProvider.get(), this.appComponentImpl.healthDataProcessorProvider.get(),
                    this.appComponentImpl.eventTrackerProvider.get());
        }

        public final share.ShareController injectShareController(share.ShareController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            share.ShareController_MembersInjector.injectPresenter(controller, sharePresenter());
            return controller;
        }

        public ShareInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, share.ShareModule shareModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects SettingsController; the stored module supplies both a section and args.
     */
    public static final class SettingsInjectorImpl implements settings.SettingsComponent {
        public final SettingsInjectorImpl settingsInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;
        public final settings.SettingsModule settingsModule;

        @Override
        public void inject(settings.SettingsController controller) {
            injectSettingsController(controller);
        }

        public final settings.SettingsController injectSettingsController(settings.SettingsController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            settings.SettingsController_MembersInjector.injectPresenter(controller, settingsPresenter());
            return controller;
        }

        /**
         * Twelve arguments: the section from SettingsModule_SectionFactory, the module's args,
         * HomeState, the session link service, audio settings and seven other app singletons.
         */
        public final app.settings.SettingsPresenter settingsPresenter() {
            return new app.settings.SettingsPresenter(settings.SettingsModule_SectionFactory.section(this.settingsModule), this.settingsModule.args(), this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.locationTrackerProvider.get(),
                    this.appComponentImpl.freemiumServiceProvider.get(), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(),
                    this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.insightsServiceProvider.get(), this.appComponentImpl.contextProvider.get(),
                    this.appComponentImpl.audioSettingsProvider.get());
        }

        public SettingsInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, settings.SettingsModule settingsModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
            this.settingsModule = settingsModule;
        }
    }

    /**
     * Injects FeedbackController; the stored module and Context make a FeedbackConfig for each
     * presenter.
     */
    public static final class FeedbackInjectorImpl implements feedback.FeedbackComponent {
        public final FeedbackInjectorImpl feedbackInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;
        public final feedback.FeedbackModule feedbackModule;

        @Override
        public void inject(feedback.FeedbackController controller) {
            injectFeedbackController(controller);
        }

        /**
         * Not cached: each call builds a config from the module and the scoped Context.
         */
        public final feedback.FeedbackConfig feedbackConfig() {
            return feedback.FeedbackModule_ConfigFactory.config(this.feedbackModule, this.appComponentImpl.contextProvider.get());
        }

        /**
         * Six arguments: HomeState, the support service, freemium, a new FeedbackConfig, the
         * session loading indicator and the main dispatcher.
         */
        public final feedback.FeedbackPresenter feedbackPresenter() {
            return new feedback.FeedbackPresenter(this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.supportServiceProvider.get(), this.appComponentImpl.freemiumServiceProvider.get(), feedbackConfig(),
                    this.sessionComponentImpl.loadingIndicatorProvider.get(), this.appComponentImpl.mainDispatcherProvider.get());
        }

        public final feedback.FeedbackController injectFeedbackController(feedback.FeedbackController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            feedback.FeedbackController_MembersInjector.injectPresenter(controller, feedbackPresenter());
            return controller;
        }

        public FeedbackInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, feedback.FeedbackModule feedbackModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
            this.feedbackModule = feedbackModule;
        }
    }

    /**
     * Injects AccountController with an account presenter and an auth presenter; the stored module
     * supplies args and the auth mode.
     */
    public static final class AccountInjectorImpl implements account.AccountComponent {
        public final AccountInjectorImpl accountInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;
        public final account.AccountModule accountModule;

        @Override
        public void inject(account.AccountController controller) {
            injectAccountController(controller);
        }

        /**
         * Same fourteen AuthPresenter arguments as the other three builders; here the mode comes
         * from AccountModule_ModeFactory.
         */
        public final AuthPresenter authPresenter() {
            return new AuthPresenter(this.sessionComponentImpl.signInHelperProvider.get(), this.appComponentImpl.userRepositoryProvider.get(),
                    this.appComponentImpl.billingRepositoryProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(), this.sessionComponentImpl.purchaseCacheProvider.get(), this.sessionComponentImpl.purchaseFlowProvider.get(),
                    account.AccountModule_ModeFactory.mode(this.accountModule), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(), this.appComponentImpl.dialogManagerProvider.get(),
                    this.sessionComponentImpl.offerServiceProvider.get(), this.sessionComponentImpl.storeServiceProvider.get(), this.appComponentImpl.weatherDataSourceProvider.get(), this.appComponentImpl.alertManagerProvider.get());
        }

        /**
         * The account presenter is built and injected before the auth presenter, and both are new
         * for each controller.
         */
        public final account.AccountController injectAccountController(account.AccountController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            account.AccountController_MembersInjector.injectPresenter(controller, accountPresenter());
            account.AccountController_MembersInjector.injectAuthPresenter(controller, authPresenter());
            return controller;
        }

        /**
         * Eleven arguments: app router, the module's args, user and billing repositories, the
         * session loading indicator, store and link services, and alert manager, offer repository,
         * main interests and audio settings.
         */
        public final account.AccountPresenter accountPresenter() {
            return new account.AccountPresenter(this.appComponentImpl.appRouterProvider.get(), account.AccountModule_ArgsFactory.args(this.accountModule), this.appComponentImpl.userRepositoryProvider.get(), this.appComponentImpl.billingRepositoryProvider.get(),
                    this.sessionComponentImpl.loadingIndicatorProvider.get(), this.sessionComponentImpl.storeServiceProvider.get(), this.appComponentImpl.alertManagerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(),
                    this.appComponentImpl.mainInterestsControllerProvider.get(), this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.audioSettingsProvider.get());
        }

        public AccountInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, account.AccountModule accountModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
            this.accountModule = accountModule;
        }
    }

    /**
     * Injects DashboardController with a presenter and a share helper.
     */
    public static final class DashboardInjectorImpl implements dashboard.DashboardComponent {
        public final DashboardInjectorImpl dashboardInjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final HomeInjectorImpl homeInjectorImpl;

        @Override
        public void inject(dashboard.DashboardController controller) {
            injectDashboardController(controller);
        }

        public final dashboard.DashboardController injectDashboardController(dashboard.DashboardController controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            dashboard.DashboardController_MembersInjector.injectPresenter(controller, dashboardPresenter());
            dashboard.DashboardController_MembersInjector.injectShareHelper(controller, this.appComponentImpl.shareHelperProvider.get());
            return controller;
        }

        /**
         * Twenty-seven arguments, the widest presenter under home: HomeState, the session offer
         * and link services, and app singletons spanning state repository, personalisation store,
         * reminder scheduler, maintenance scheduler, stats and SharedPreferences.
         */
        public final dashboard.DashboardPresenter dashboardPresenter() {
            return new dashboard.DashboardPresenter(this.appComponentImpl.contextProvider.get(), this.homeInjectorImpl.homeStateProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(),
                    this.appComponentImpl.permissionManagerProvider.get(), this.appComponentImpl.stateRepositoryProvider.get(), this.appComponentImpl.userRepositoryProvider.get(),
                    this.appComponentImpl.freemiumServiceProvider.get(), this.appComponentImpl.audioSettingsProvider.get(), this.sessionComponentImpl.offerServiceProvider.get(), this.appComponentImpl.eventTrackerProvider.get(),
                    this.appComponentImpl.locationTrackerProvider.get(), this.appComponentImpl.personalisationStoreProvider.get(), this.appComponentImpl.reminderSchedulerProvider.get(), this.appComponentImpl.scenarioFactoryProvider.get(),
                    this.appComponentImpl.appPreferencesProvider.get(), this.appComponentImpl.appRouterProvider.get(), this.appComponentImpl.insightsServiceProvider.get(),
                    this.sessionComponentImpl.linkServiceProvider.get(), this.appComponentImpl.idleTimerServiceProvider.get(), this.appComponentImpl.presetCatalogProvider.get(), this.appComponentImpl.mainInterestsControllerProvider.get(),
                    this.appComponentImpl.stateSourceProvider.get(), this.appComponentImpl.healthDataProcessorProvider.get(), this.appComponentImpl.weatherServiceProvider.get(),
                    this.appComponentImpl.maintenanceSchedulerProvider.get(), this.appComponentImpl.statsServiceProvider.get(), this.appComponentImpl.sharedPreferencesProvider.get());
        }

        public DashboardInjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, HomeInjectorImpl homeInjectorImpl, dashboard.DashboardModule dashboardModule) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.homeInjectorImpl = homeInjectorImpl;
        }
    }

    /**
     * Injects OnboardingV2Controller with an onboarding presenter and an auth presenter; the
     * stored module supplies the auth mode.
     */
    public static final class OnboardingV2InjectorImpl implements OnboardingV2Injector {
        public final OnboardingV2InjectorImpl onboardingV2InjectorImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final SessionComponentImpl sessionComponentImpl;
        public final FeatureComponentImpl featureComponentImpl;
        public final OnboardingV2Module onboardingV2Module;

        /**
         * Same fourteen AuthPresenter arguments as the other three builders; here the mode comes
         * from OnboardingV2Module_ModeFactory.
         */
        public final AuthPresenter authPresenter() {
            return new AuthPresenter(this.sessionComponentImpl.signInHelperProvider.get(), this.appComponentImpl.userRepositoryProvider.get(),
                    this.appComponentImpl.billingRepositoryProvider.get(), this.sessionComponentImpl.loadingIndicatorProvider.get(), this.sessionComponentImpl.purchaseCacheProvider.get(), this.sessionComponentImpl.purchaseFlowProvider.get(),
                    OnboardingV2Module_ModeFactory.mode(this.onboardingV2Module), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(),
                    this.appComponentImpl.dialogManagerProvider.get(), this.sessionComponentImpl.offerServiceProvider.get(), this.sessionComponentImpl.storeServiceProvider.get(), this.appComponentImpl.weatherDataSourceProvider.get(),
                    this.appComponentImpl.alertManagerProvider.get());
        }

        /**
         * Base members, then the onboarding presenter, then the auth presenter, each new for each
         * controller.
         */
        public final OnboardingV2Controller injectOnboardingV2Controller(OnboardingV2Controller controller) {
            base.BaseController_MembersInjector.injectContext(controller, this.appComponentImpl.contextProvider.get());
            base.BaseController_MembersInjector.injectEventTracker(controller, this.appComponentImpl.eventTrackerProvider.get());
            OnboardingV2Controller_MembersInjector.injectPresenter(controller, onboardingV2Presenter());
            OnboardingV2Controller_MembersInjector.injectAuthPresenter(controller, authPresenter());
            return controller;
        }

        /**
         * Six arguments: app router, event tracker, offer repository, user repository, onboarding
         * state store and preferences.
         */
        public final OnboardingV2Presenter onboardingV2Presenter() {
            return new OnboardingV2Presenter(this.appComponentImpl.appRouterProvider.get(), this.appComponentImpl.eventTrackerProvider.get(), this.appComponentImpl.offerRepositoryProvider.get(),
                    this.appComponentImpl.userRepositoryProvider.get(), this.appComponentImpl.onboardingStateStoreProvider.get(), this.appComponentImpl.appPreferencesProvider.get());
        }

        /**
         * Entry point that delegates to injectOnboardingV2Controller and drops the returned
         * controller.
         */
        @Override
        public void inject(OnboardingV2Controller controller) {
            injectOnboardingV2Controller(controller);
        }

        public OnboardingV2InjectorImpl(AppComponentImpl appComponentImpl, SessionComponentImpl sessionComponentImpl, FeatureComponentImpl featureComponentImpl, OnboardingV2Module onboardingV2Module) {
            this.appComponentImpl = appComponentImpl;
            this.sessionComponentImpl = sessionComponentImpl;
            this.featureComponentImpl = featureComponentImpl;
            this.onboardingV2Module = onboardingV2Module;
        }
    }
}
