/*
 * Each input is held as a Provider and left alone until get() runs. get() then requests all of
 * them in declaration order and forwards them to the static provideServiceGraph, which calls the
 * module and rejects null. The same parameter sequence is written out in the constructor, create,
 * provideServiceGraph and get(). A change to the module method's signature therefore has to be
 * applied in all four places.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.alerts.AlertManager;
import app.auth.AuthService;
import app.billing.StoreService;
import app.billing.license.GooglePlayReviewService;
import app.blocking.Blocker;
import app.catalog2.CatalogService;
import app.deeplink.DeepLinkNavigator;
import app.flow.FlowPreloadContract;
import app.navigation.Navigator;
import app.playback.PlaybackViewModel;
import app.presenter.StringResolver;
import app.profile.UserProfileService;
import app.scenarios.ScenarioViewModel;
import app.sony.AutoPlayManager;
import permission.PermissionManager;
import javax.inject.Provider;

/**
 * Produces a DeepLinkNavigator through the module's createNavigator from fourteen inputs, so trace it
 * by the returned type. Blocker, Navigator and GooglePlayReviewService are the types that
 * ConfigProvider, ScheduleProvider and ApiClientProvider produce.
 */
public final class ServiceGraphProvider implements Factory<DeepLinkNavigator> {
  /**
   * The module that builds the instance. This class adds no logic beyond fetching inputs and the
   * null check.
   */
  public final ActivityModule module;

  public final Provider<PlaybackViewModel> playbackViewModel;

  public final Provider<AuthService> authService;

  public final Provider<ScenarioViewModel> scenarioViewModel;

  public final Provider<Blocker> blocker;

  /**
   * This Navigator input is a separate type from the DeepLinkNavigator this class returns.
   */
  public final Provider<Navigator> navigator;

  /**
   * Supplies a PermissionManager, passed in the sixth position right after the Navigator.
   */
  public final Provider<PermissionManager> homePresenter;

  public final Provider<AutoPlayManager> autoPlayManager;

  public final Provider<FlowPreloadContract> flowPreloadContract;

  public final Provider<StoreService> storeService;

  public final Provider<AlertManager> alertManager;

  public final Provider<StringResolver> stringResolver;

  public final Provider<CatalogService> catalogService;

  public final Provider<UserProfileService> userProfileService;

  public final Provider<GooglePlayReviewService> googlePlayReviewService;

  /**
   * Only stores the references. No provider is called here, so building the factory creates none
   * of the inputs.
   */
  public ServiceGraphProvider(ActivityModule module, Provider<PlaybackViewModel> playbackViewModel,
      Provider<AuthService> authService, Provider<ScenarioViewModel> scenarioViewModel,
      Provider<Blocker> blocker, Provider<Navigator> navigator, Provider<PermissionManager> homePresenter,
      Provider<AutoPlayManager> autoPlayManager, Provider<FlowPreloadContract> flowPreloadContract,
      Provider<StoreService> storeService, Provider<AlertManager> alertManager,
      Provider<StringResolver> stringResolver, Provider<CatalogService> catalogService,
      Provider<UserProfileService> userProfileService,
      Provider<GooglePlayReviewService> googlePlayReviewService) {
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

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks.
   */
  public static ServiceGraphProvider create(ActivityModule module,
      Provider<PlaybackViewModel> playbackViewModel, Provider<AuthService> authService,
      Provider<ScenarioViewModel> scenarioViewModel, Provider<Blocker> blocker,
      Provider<Navigator> navigator, Provider<PermissionManager> homePresenter,
      Provider<AutoPlayManager> autoPlayManager, Provider<FlowPreloadContract> flowPreloadContract,
      Provider<StoreService> storeService, Provider<AlertManager> alertManager,
      Provider<StringResolver> stringResolver, Provider<CatalogService> catalogService,
      Provider<UserProfileService> userProfileService,
      Provider<GooglePlayReviewService> googlePlayReviewService) {
    return new ServiceGraphProvider(module, playbackViewModel, authService, scenarioViewModel, blocker, navigator, homePresenter, autoPlayManager, flowPreloadContract, storeService, alertManager, stringResolver, catalogService, userProfileService, googlePlayReviewService);
  }

  /**
   * Passes the values through unchanged and in this order. checkNotNullFromProvides returns the
   * result as is, or throws NullPointerException when the module yields null, so get() never
   * returns null. Code that already holds all fourteen values can call this directly and skip the
   * providers.
   */
  public static DeepLinkNavigator provideServiceGraph(ActivityModule instance,
      PlaybackViewModel playbackViewModel, AuthService authService,
      ScenarioViewModel scenarioViewModel, Blocker blocker, Navigator navigator,
      PermissionManager homePresenter, AutoPlayManager autoPlayManager,
      FlowPreloadContract flowPreloadContract, StoreService storeService,
      AlertManager alertManager, StringResolver stringResolver,
      CatalogService catalogService, UserProfileService userProfileService,
      GooglePlayReviewService googlePlayReviewService) {
    return checkNotNullFromProvides(instance.createNavigator(playbackViewModel, authService, scenarioViewModel, blocker, navigator, homePresenter, autoPlayManager, flowPreloadContract, storeService, alertManager, stringResolver, catalogService, userProfileService, googlePlayReviewService));
  }

  @Override
  public DeepLinkNavigator get() {
    // Arguments run left to right, so playbackViewModel is fetched first and
    // googlePlayReviewService last. If any provider throws, the later ones are not called and the
    // module is never reached. A second get() repeats every lookup instead of reusing earlier
    // values.
    return provideServiceGraph(module, playbackViewModel.get(), authService.get(), scenarioViewModel.get(), blocker.get(), navigator.get(), homePresenter.get(), autoPlayManager.get(), flowPreloadContract.get(), storeService.get(), alertManager.get(), stringResolver.get(), catalogService.get(), userProfileService.get(), googlePlayReviewService.get());
  }
}
