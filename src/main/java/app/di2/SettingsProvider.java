package app.di2;

import P9.c_2;
import P9.e_2;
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
import za.a_2;

/**
 * Produces a LinkService through createLinkService from ten inputs. It consumes the DeepLinkRouter
 * type that ServiceGraphProvider produces. Its LinkService is an input type of both
 * SessionProvider and AnalyticsProvider.
 */
public final class SettingsProvider implements c_2<LinkService> {
  public final ActivityModule module;

  public final a_2<DeepLinkRouter> deepLinkRouter;

  public final a_2<ScreenEvents> screenEvents;

  /**
   * EventFlowProvider is the type SettingsProviderFactory produces. AdjustService further down is
   * the type AdjustServiceProvider produces.
   */
  public final a_2<EventFlowProvider> eventFlowProvider;

  public final a_2<StateSource> stateSource;

  public final a_2<ScreenInputs> screenInputs;

  public final a_2<AuthService> authService;

  public final a_2<AdjustService> adjustService;

  public final a_2<FreemiumService> freemiumService;

  public final a_2<PlaybackViewModel> playbackViewModel;

  public final a_2<ScenarioViewModel> scenarioViewModel;

  public SettingsProvider(ActivityModule module, a_2<DeepLinkRouter> deepLinkRouter,
      a_2<ScreenEvents> screenEvents, a_2<EventFlowProvider> eventFlowProvider,
      a_2<StateSource> stateSource, a_2<ScreenInputs> screenInputs,
      a_2<AuthService> authService, a_2<AdjustService> adjustService,
      a_2<FreemiumService> freemiumService, a_2<PlaybackViewModel> playbackViewModel,
      a_2<ScenarioViewModel> scenarioViewModel) {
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

  public static SettingsProvider create(ActivityModule module,
      a_2<DeepLinkRouter> deepLinkRouter, a_2<ScreenEvents> screenEvents,
      a_2<EventFlowProvider> eventFlowProvider,
      a_2<StateSource> stateSource, a_2<ScreenInputs> screenInputs,
      a_2<AuthService> authService, a_2<AdjustService> adjustService,
      a_2<FreemiumService> freemiumService, a_2<PlaybackViewModel> playbackViewModel,
      a_2<ScenarioViewModel> scenarioViewModel) {
    return new SettingsProvider(module, deepLinkRouter, screenEvents, eventFlowProvider, stateSource, screenInputs, authService, adjustService, freemiumService, playbackViewModel, scenarioViewModel);
  }

  /**
   * The ten parameters follow the order of createLinkService. The constructor, create and get()
   * repeat that order.
   */
  public static LinkService provideSettings(ActivityModule instance,
      DeepLinkRouter deepLinkRouter, ScreenEvents screenEvents,
      EventFlowProvider eventFlowProvider, StateSource stateSource,
      ScreenInputs screenInputs, AuthService authService, AdjustService adjustService,
      FreemiumService freemiumService, PlaybackViewModel playbackViewModel,
      ScenarioViewModel scenarioViewModel) {
    return e_2.d(instance.createLinkService(deepLinkRouter, screenEvents, eventFlowProvider, stateSource, screenInputs, authService, adjustService, freemiumService, playbackViewModel, scenarioViewModel));
  }

  @Override
  public LinkService get() {
    // Arguments resolve left to right, starting with the deep link router and ending with the
    // scenario view model. An exception from one provider skips the rest.
    return provideSettings(module, deepLinkRouter.get(), screenEvents.get(), eventFlowProvider.get(), stateSource.get(), screenInputs.get(), authService.get(), adjustService.get(), freemiumService.get(), playbackViewModel.get(), scenarioViewModel.get());
  }
}
