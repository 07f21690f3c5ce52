/*
 * Produces a LinkService from ten inputs through the ActivityModule's createLinkService. The
 * inputs are kept as providers and resolved only inside get(), which fetches them in declaration
 * order and passes them to the static provideSettings. That method forwards them unchanged and
 * throws NullPointerException if the module returns null. The AdjustService input is the type
 * AdjustServiceProvider builds from a BillingClient. The LinkService produced here is an input
 * type of both AnalyticsProvider and SessionProvider.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import analytics.events.EventFlowProvider;
import analytics.events.StateSource;
import app.deeplink.DeepLinkRouter;
import app.deeplink.LinkService;
import app.model.FreemiumService;
import app.auth.AuthService;
import app.playback.PlaybackViewModel;
import app.scenarios.ScenarioViewModel;
import app.ui.flow.ScreenEvents;
import app.ui.flow.ScreenInputs;
import com.midadex.midadex.common.analytics.AdjustService;
import javax.inject.Provider;

public final class SettingsProvider implements Factory<LinkService> {
  public final ActivityModule module;

  public final Provider<DeepLinkRouter> deepLinkRouter;

  public final Provider<ScreenEvents> screenEvents;

  /**
   * Holds a provider of EventFlowProvider; SettingsProviderFactory creates that type from the
   * AnalyticsModule.
   */
  public final Provider<EventFlowProvider> eventFlowProvider;

  public final Provider<StateSource> stateSource;

  public final Provider<ScreenInputs> screenInputs;

  public final Provider<AuthService> authService;

  public final Provider<AdjustService> adjustService;

  public final Provider<FreemiumService> freemiumService;

  public final Provider<PlaybackViewModel> playbackViewModel;

  public final Provider<ScenarioViewModel> scenarioViewModel;

  /**
   * Stores the module and the ten providers without calling any of them, so no input is created at
   * this point.
   */
  public SettingsProvider(ActivityModule module, Provider<DeepLinkRouter> deepLinkRouter,
      Provider<ScreenEvents> screenEvents, Provider<EventFlowProvider> eventFlowProvider,
      Provider<StateSource> stateSource, Provider<ScreenInputs> screenInputs,
      Provider<AuthService> authService, Provider<AdjustService> adjustService,
      Provider<FreemiumService> freemiumService, Provider<PlaybackViewModel> playbackViewModel,
      Provider<ScenarioViewModel> scenarioViewModel) {
    this.module = module;
    this.deepLinkRouter = deepLinkRouter;
    this.screenEvents = screenEvents;
    this.eventFlowProvider = eventFlowProvider;
    this.stateSource = stateSource;
    this.screenInputs = screenInputs;
    this.authService = authService;
    this.adjustService = adjustService;
    this.freemiumService = freemiumService;
    this.playbackViewModel = playbackViewModel;
    this.scenarioViewModel = scenarioViewModel;
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks.
   */
  public static SettingsProvider create(ActivityModule module,
      Provider<DeepLinkRouter> deepLinkRouter, Provider<ScreenEvents> screenEvents,
      Provider<EventFlowProvider> eventFlowProvider,
      Provider<StateSource> stateSource, Provider<ScreenInputs> screenInputs,
      Provider<AuthService> authService, Provider<AdjustService> adjustService,
      Provider<FreemiumService> freemiumService, Provider<PlaybackViewModel> playbackViewModel,
      Provider<ScenarioViewModel> scenarioViewModel) {
    return new SettingsProvider(module, deepLinkRouter, screenEvents, eventFlowProvider, stateSource, screenInputs, authService, adjustService, freemiumService, playbackViewModel, scenarioViewModel);
  }

  /**
   * The ten values reach createLinkService in exactly this order. ScreenEvents and ScreenInputs
   * are separate types and fill separate parameters. Callers that already hold the values can use
   * this method without the providers.
   */
  public static LinkService provideSettings(ActivityModule instance,
      DeepLinkRouter deepLinkRouter, ScreenEvents screenEvents,
      EventFlowProvider eventFlowProvider, StateSource stateSource,
      ScreenInputs screenInputs, AuthService authService, AdjustService adjustService,
      FreemiumService freemiumService, PlaybackViewModel playbackViewModel,
      ScenarioViewModel scenarioViewModel) {
    return checkNotNullFromProvides(instance.createLinkService(deepLinkRouter, screenEvents, eventFlowProvider, stateSource, screenInputs, authService, adjustService, freemiumService, playbackViewModel, scenarioViewModel));
  }

  @Override
  public LinkService get() {
    // Evaluated left to right, so deepLinkRouter is resolved first and scenarioViewModel last. A
    // failure in one lookup stops the rest, and the module is not called. Each get() repeats every
    // lookup and makes a new createLinkService call.
    return provideSettings(module, deepLinkRouter.get(), screenEvents.get(), eventFlowProvider.get(), stateSource.get(), screenInputs.get(), authService.get(), adjustService.get(), freemiumService.get(), playbackViewModel.get(), scenarioViewModel.get());
  }
}
