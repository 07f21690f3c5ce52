/*
 * Supplies Dagger bindings for one RootActivity and the Blocker given at construction, wiring
 * login, billing, banner, deep-link and attribution services that each need that activity. The
 * activity is exposed directly as Navigator and AudioStopper and is passed into the constructors
 * of most other implementations. The bindings feed one another: the ScreenEvents instance reaches
 * both AdjustActivityServiceImpl and DeepLinkHandler, the StoreService reaches
 * AdjustActivityServiceImpl and DeepLinkRouter, and the DeepLinkNavigator from DeepLinkRouter goes
 * into DeepLinkHandler. That handler's LinkService then goes into BannerActionHandler and
 * LicenseManager. Dagger resolves this chain from the parameter types, so no manual call order is
 * needed.
 */
package app.di2

import analytics.events.EventFlowProvider
import analytics.events.StateSource
import app.alerts.AlertManager
import app.auth.AuthService
import app.auth.FacebookLoginService
import app.auth.FacebookLoginSource
import app.auth.GoogleLoginImpl
import app.auth.GoogleLoginService
import app.banner.BannerActionHandler
import app.banner.BannerInfoService
import app.banner.Disposable
import app.billing.LicenseManager
import app.billing.OfferService
import app.billing.StoreService
import app.billing.BillingPurchaseController
import app.billing.license.BillingLauncher
import app.billing.license.GooglePlayReviewService
import app.billing2.BillingClient
import app.blocking.Blocker
import app.catalog2.CatalogService
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkNavigator
import app.deeplink.DeepLinkRouter
import app.deeplink.LinkService
import app.flow.FlowPreloadContract
import app.main.AudioStopper
import app.main.Navigator
import app.model.FreemiumService
import app.navigation.AuthNavigator
import app.navigation.RootNavigatorImpl
import app.playback.PlaybackViewModel
import app.presenter.MainExecutor
import app.presenter.StringResolver
import app.presenter.WorkerExecutor
import app.prefs.ConstantStorage
import app.prefs.Storage
import app.profile.UserProfileService
import app.scenarios.ScenarioViewModel
import app.sony.AutoPlayManager
import app.ui.flow.ScreenEvents
import app.ui.flow.ScreenEventsImpl
import app.ui.flow.ScreenInputs
import com.midadex.midadex.common.analytics.AdjustActivityService
import com.midadex.midadex.common.analytics.AdjustActivityServiceImpl
import com.midadex.midadex.common.analytics.AdjustService
import com.midadex.midadex.use_cases.root.RootActivity
import dagger.Module
import dagger.Provides
import permission.PermissionManager

@Module
class ActivityModule(@JvmField val activity: RootActivity, @JvmField val blocker: Blocker) {

    /**
     * There is no scope annotation, so Dagger calls this on each request, but it always returns
     * the same activity field; this compiles only while RootActivity is a Navigator.
     */
    @Provides
    fun getActivity(): Navigator {
        return activity
    }
    /** Provides activity-level lifecycle callbacks.
     * Returns ScreenEvents. */
    @Provides
    @ActivityScope
    fun createActivityCallbacks(): ScreenEvents {
        // Takes no arguments; the ActivityScope marking lets the adjust and link providers below
        // receive the same instance within that scope.
        return ScreenEventsImpl()
    }

    /**
     * StoreService is supplied by createStoreService in this module, so the billing controller is
     * built before the attribution service.
     */
    @Provides
    @ActivityScope
    fun createAdjustActivityService(
            adjustService: AdjustService,
            storage: Storage,
            activityCallbacks: ScreenEvents,
            storeService: StoreService
    ): AdjustActivityService {
        return AdjustActivityServiceImpl(
                adjustService,
                storage,
                activity,
                activityCallbacks,
                storeService
        )
    }

    /**
     * Returns the same activity object as getActivity under a second type, which requires
     * RootActivity to implement AudioStopper.
     */
    @Provides
    fun getActivityHost(): AudioStopper {
        return activity
    }

    @Provides
    @ActivityScope
    fun createStoreService(
            billingProvider: BillingClient,
            workerExecutor: WorkerExecutor,
            mainExecutor: MainExecutor
    ): StoreService {
        // BillingPurchaseController receives the activity, the billing client and both executors,
        // the worker one and the main one.
        return BillingPurchaseController(activity, billingProvider, workerExecutor, mainExecutor)
    }

    /**
     * Returns the Blocker given to the constructor; createNavigator's blocker parameter is filled
     * from this binding.
     */
    @Provides
    fun getBlocker(): Blocker {
        return blocker
    }

    @Provides
    @ActivityScope
    fun createFlowHandler(): FacebookLoginService {
        // The login implementations and the review service below take only the activity as a
        // constructor argument.
        return FacebookLoginSource(activity)
    }

    @Provides
    @ActivityScope
    fun createFlowController(): GoogleLoginService {
        return GoogleLoginImpl(activity)
    }

    @Provides
    @ActivityScope
    fun createGooglePlayReviewService(): GooglePlayReviewService {
        // The GooglePlayReviewService binding is backed by BillingLauncher, built from the
        // activity alone.
        return BillingLauncher(activity)
    }

    /**
     * BannerActionHandler needs LinkService, which in turn needs DeepLinkNavigator, so the whole
     * deep-link chain is built before this Disposable.
     */
    @Provides
    @ActivityScope
    fun createInfoService(
            infoSystemService: BannerInfoService,
            linkService: LinkService
    ): Disposable {
        return BannerActionHandler(activity, infoSystemService, linkService)
    }

    /**
     * Of these parameters, StoreService, GooglePlayReviewService, AuthNavigator and Blocker come
     * from this module; the rest must be bound elsewhere in the component.
     */
    @Provides
    @ActivityScope
    fun createNavigator(
            playbackService: PlaybackViewModel,
            authService: AuthService,
            scenariosService: ScenarioViewModel,
            blocker: Blocker,
            authNavigator: AuthNavigator,
            permissions: PermissionManager,
            sonyConnectionService: AutoPlayManager,
            flowService: FlowPreloadContract,
            storeService: StoreService,
            alertManager: AlertManager,
            stringResolver: StringResolver,
            catalogFlowService: CatalogService,
            userProfileService: UserProfileService,
            googlePlayReviewService: GooglePlayReviewService
    ): DeepLinkNavigator {
        // Arguments are positional, so their order must match DeepLinkRouter's constructor, with
        // the activity first.
        return DeepLinkRouter(
                activity,
                playbackService,
                authService,
                scenariosService,
                blocker,
                authNavigator,
                permissions,
                sonyConnectionService,
                flowService,
                storeService,
                alertManager,
                stringResolver,
                catalogFlowService,
                userProfileService,
                googlePlayReviewService
        )
    }

    /**
     * Receives the DeepLinkNavigator built above and the shared ScreenEvents; EventFlowProvider
     * and AdjustService are the types that AnalyticsModule provides.
     */
    @Provides
    @ActivityScope
    fun createLinkService(
            navigator: DeepLinkNavigator,
            activityCallbacksService: ScreenEvents,
            analyticsEventService: EventFlowProvider,
            eventService: StateSource,
            appCallbacksService: ScreenInputs,
            authService: AuthService,
            adjustService: AdjustService,
            freemiumService: FreemiumService,
            playbackService: PlaybackViewModel,
            scenariosService: ScenarioViewModel
    ): LinkService {
        return DeepLinkHandler(
                activity,
                navigator,
                activityCallbacksService,
                analyticsEventService,
                eventService,
                appCallbacksService,
                authService,
                adjustService,
                freemiumService,
                playbackService,
                scenariosService
        )
    }

    @Provides
    @ActivityScope
    fun createSettingsService(
            userProfileService: UserProfileService,
            constantStorage: ConstantStorage,
            storage: Storage,
            linkService: LinkService,
            eventService: StateSource,
            appCallbacksService: ScreenInputs
    ): OfferService {
        // Unlike most providers here it gets no activity; it depends on LinkService, so it is
        // created after the deep-link chain.
        return LicenseManager(
                userProfileService,
                constantStorage,
                storage,
                linkService,
                eventService,
                appCallbacksService
        )
    }

    @Provides
    @ActivityScope
    fun createAuthNavigator(): AuthNavigator {
        // The AuthNavigator built here from the activity is one of the inputs to DeepLinkRouter.
        return RootNavigatorImpl(activity)
    }
}
