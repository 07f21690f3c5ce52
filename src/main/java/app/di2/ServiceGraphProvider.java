package app.di2;

import P9.c_2;
import P9.e_2;
import app.alerts.AlertManager;
import app.auth.AuthService;
import app.billing.StoreService;
import app.billing.license.GooglePlayReviewService;
import app.blocking.Blocker;
import app.catalog2.CatalogService;
import app.deeplink.DeepLinkRouter;
import app.flow.FlowPreloadContract;
import app.navigation.Navigator;
import app.playback.PlaybackViewModel;
import app.presenter.StringResolver;
import app.profile.UserProfileService;
import app.scenarios.ScenarioViewModel;
import app.sony.AutoPlayManager;
import permission.HomePresenter;
import za.a_2;

/**
 * Produces a DeepLinkRouter through the module's createNavigator from fourteen inputs, so trace it
 * by the returned type. Blocker, Navigator and GooglePlayReviewService are the types that
 * ConfigProvider, ScheduleProvider and ApiClientProvider produce.
 */
public final class ServiceGraphProvider implements c_2<DeepLinkRouter> {
  public final ActivityModule module;

  public final a_2<PlaybackViewModel> playbackViewModel;

  public final a_2<AuthService> authService;

  public final a_2<ScenarioViewModel> scenarioViewModel;

  public final a_2<Blocker> blocker;

  /**
   * This Navigator input is a separate type from the DeepLinkRouter this class returns.
   */
  public final a_2<Navigator> navigator;

  public final a_2<HomePresenter> homePresenter;

  public final a_2<AutoPlayManager> autoPlayManager;

  public final a_2<FlowPreloadContract> flowPreloadContract;

  public final a_2<StoreService> storeService;

  public final a_2<AlertManager> alertManager;

  public final a_2<StringResolver> stringResolver;

  public final a_2<CatalogService> catalogService;

  public final a_2<UserProfileService> userProfileService;

  public final a_2<GooglePlayReviewService> googlePlayReviewService;

  public ServiceGraphProvider(ActivityModule module, a_2<PlaybackViewModel> playbackViewModel,
      a_2<AuthService> authService, a_2<ScenarioViewModel> scenarioViewModel,
      a_2<Blocker> blocker, a_2<Navigator> navigator, a_2<HomePresenter> homePresenter,
      a_2<AutoPlayManager> autoPlayManager, a_2<FlowPreloadContract> flowPreloadContract,
      a_2<StoreService> storeService, a_2<AlertManager> alertManager,
      a_2<StringResolver> stringResolver, a_2<CatalogService> catalogService,
      a_2<UserProfileService> userProfileService,
      a_2<GooglePlayReviewService> googlePlayReviewService) {
    this.module = module;
    this.playbackViewModel = playbackViewModel;
    this.authService = authService;
    this.scenarioViewModel = scenarioViewModel;
    this.blocker = blocker;
    this.navigator = navigator;
    this.homePresenter = homePresenter;
    this.autoPlayManager = autoPlayManager;
    this.flowPreloadContract = flowPreloadContract;
    this.storeService = storeService;
    this.alertManager = alertManager;
    this.stringResolver = stringResolver;
    this.catalogService = catalogService;
    this.userProfileService = userProfileService;
    this.googlePlayReviewService = googlePlayReviewService;
  }

  public static ServiceGraphProvider create(ActivityModule module,
      a_2<PlaybackViewModel> playbackViewModel, a_2<AuthService> authService,
      a_2<ScenarioViewModel> scenarioViewModel, a_2<Blocker> blocker,
      a_2<Navigator> navigator, a_2<HomePresenter> homePresenter,
      a_2<AutoPlayManager> autoPlayManager, a_2<FlowPreloadContract> flowPreloadContract,
      a_2<StoreService> storeService, a_2<AlertManager> alertManager,
      a_2<StringResolver> stringResolver, a_2<CatalogService> catalogService,
      a_2<UserProfileService> userProfileService,
      a_2<GooglePlayReviewService> googlePlayReviewService) {
    return new ServiceGraphProvider(module, playbackViewModel, authService, scenarioViewModel, blocker, navigator, homePresenter, autoPlayManager, flowPreloadContract, storeService, alertManager, stringResolver, catalogService, userProfileService, googlePlayReviewService);
  }

  /**
   * Each parameter list mirrors createNavigator's signature. Keep the fourteen parameters in the
   * same order here, in the constructor, in create and in get().
   */
  public static DeepLinkRouter provideServiceGraph(ActivityModule instance,
      PlaybackViewModel playbackViewModel, AuthService authService,
      ScenarioViewModel scenarioViewModel, Blocker blocker, Navigator navigator,
      HomePresenter homePresenter, AutoPlayManager autoPlayManager,
      FlowPreloadContract flowPreloadContract, StoreService storeService,
      AlertManager alertManager, StringResolver stringResolver,
      CatalogService catalogService, UserProfileService userProfileService,
      GooglePlayReviewService googlePlayReviewService) {
    return e_2.d(instance.createNavigator(playbackViewModel, authService, scenarioViewModel, blocker, navigator, homePresenter, autoPlayManager, flowPreloadContract, storeService, alertManager, stringResolver, catalogService, userProfileService, googlePlayReviewService));
  }

  @Override
  public DeepLinkRouter get() {
    // Java evaluates these fourteen get() calls left to right, so playbackViewModel is resolved
    // first and googlePlayReviewService last. An exception from any one skips the rest, and
    // createNavigator is then never reached. Nothing is stored, so the whole chain repeats on
    // every call.
    return provideServiceGraph(module, playbackViewModel.get(), authService.get(), scenarioViewModel.get(), blocker.get(), navigator.get(), homePresenter.get(), autoPlayManager.get(), flowPreloadContract.get(), storeService.get(), alertManager.get(), stringResolver.get(), catalogService.get(), userProfileService.get(), googlePlayReviewService.get());
  }
}
