/*
 * Assembles a PacificService from thirteen dependencies by delegating to the PacificModule's
 * createPacificService. Every dependency is held as a Provider and resolved only when get() runs,
 * so building this factory creates none of them. get() fetches each input in parameter order and
 * passes them to the static provideMainService. That method forwards the inputs unchanged and
 * throws NullPointerException if the module returns null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.activity.MotionDataHolder;
import app.album.MusicCatalog;
import app.alarm.AlarmService;
import content.loader.ContentLoader2;
import app.mode2.ModeInputStore;
import app.playback.PlaybackViewModel;
import app.sync.PacificService;
import app.ui.flow.ScreenInputs;
import analytics.events.StateSource;
import com.midadex.core.Pacific;
import com.midadex.midadex.common.analytics.Analytics;
import media.notification.AudioFocusPort;
import media.notification.BackgroundModeService;
import javax.inject.Provider;

public final class MainServiceProvider implements Factory<PacificService> {
  public final PacificModule module;

  /**
   * Supplies the Pacific object. PacificProvider in this package builds that type from a Context,
   * CloudApi, PathResolver and LoggerTree.
   */
  public final Provider<Pacific> pacificProvider;

  public final Provider<ScreenInputs> screenInputsProvider;

  public final Provider<PlaybackViewModel> playbackViewModelProvider;

  public final Provider<AudioFocusPort> audioFocusPortProvider;

  public final Provider<StateSource> stateSourceProvider;

  public final Provider<ModeInputStore> modeInputStoreProvider;

  public final Provider<BackgroundModeService> backgroundModeServiceProvider;

  public final Provider<AlarmService> alarmServiceProvider;

  /**
   * ContentLoader2 is the type StorageProvider builds from a Context, and PathResolverProvider
   * also takes one.
   */
  public final Provider<ContentLoader2> contentLoaderProvider;

  /**
   * MotionDataHolder is also an input of WeatherProvider.
   */
  public final Provider<MotionDataHolder> motionDataHolderProvider;

  public final Provider<MusicCatalog> musicCatalogProvider;

  /**
   * The Android Context is passed straight through to createPacificService, and the factory does
   * not use it itself.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the module and the thirteen providers. None of them is called here, so nothing is
   * created until get().
   */
  public MainServiceProvider(PacificModule module, Provider<Pacific> pacificProvider,
      Provider<ScreenInputs> screenInputsProvider,
      Provider<PlaybackViewModel> playbackViewModelProvider,
      Provider<AudioFocusPort> audioFocusPortProvider, Provider<StateSource> stateSourceProvider,
      Provider<ModeInputStore> modeInputStoreProvider,
      Provider<BackgroundModeService> backgroundModeServiceProvider,
      Provider<AlarmService> alarmServiceProvider, Provider<ContentLoader2> contentLoaderProvider,
      Provider<MotionDataHolder> motionDataHolderProvider,
      Provider<MusicCatalog> musicCatalogProvider, Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.pacificProvider = pacificProvider;
    this.screenInputsProvider = screenInputsProvider;
    this.playbackViewModelProvider = playbackViewModelProvider;
    this.audioFocusPortProvider = audioFocusPortProvider;
    this.stateSourceProvider = stateSourceProvider;
    this.modeInputStoreProvider = modeInputStoreProvider;
    this.backgroundModeServiceProvider = backgroundModeServiceProvider;
    this.alarmServiceProvider = alarmServiceProvider;
    this.contentLoaderProvider = contentLoaderProvider;
    this.motionDataHolderProvider = motionDataHolderProvider;
    this.musicCatalogProvider = musicCatalogProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks.
   */
  public static MainServiceProvider create(PacificModule module,
      Provider<Pacific> pacificProvider, Provider<ScreenInputs> screenInputsProvider,
      Provider<PlaybackViewModel> playbackViewModelProvider,
      Provider<AudioFocusPort> audioFocusPortProvider, Provider<StateSource> stateSourceProvider,
      Provider<ModeInputStore> modeInputStoreProvider,
      Provider<BackgroundModeService> backgroundModeServiceProvider,
      Provider<AlarmService> alarmServiceProvider, Provider<ContentLoader2> contentLoaderProvider,
      Provider<MotionDataHolder> motionDataHolderProvider,
      Provider<MusicCatalog> musicCatalogProvider, Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    return new MainServiceProvider(module, pacificProvider, screenInputsProvider, playbackViewModelProvider, audioFocusPortProvider, stateSourceProvider, modeInputStoreProvider, backgroundModeServiceProvider, alarmServiceProvider, contentLoaderProvider, motionDataHolderProvider, musicCatalogProvider, contextProvider, analyticsProvider);
  }

  /**
   * Forwards the thirteen values in the same order to createPacificService and wraps the result in
   * checkNotNullFromProvides, which returns it unchanged or throws NullPointerException when it is
   * null. Callers that already hold every value can use this method directly without building the
   * factory or its providers.
   */
  public static PacificService provideMainService(PacificModule instance, Pacific pacific,
      ScreenInputs screenInputs, PlaybackViewModel playbackViewModel,
      AudioFocusPort audioFocusPort, StateSource stateSource,
      ModeInputStore modeInputStore, BackgroundModeService backgroundModeService,
      AlarmService alarmService, ContentLoader2 contentLoader,
      MotionDataHolder motionDataHolder, MusicCatalog musicCatalog, Context context,
      Analytics analytics) {
    return checkNotNullFromProvides(instance.createPacificService(pacific, screenInputs, playbackViewModel, audioFocusPort, stateSource, modeInputStore, backgroundModeService, alarmService, contentLoader, motionDataHolder, musicCatalog, context, analytics));
  }

  @Override
  public PacificService get() {
    // Arguments are evaluated left to right, so pacificProvider is resolved first and
    // analyticsProvider last. If any get() throws, the later providers are not touched and the
    // module is never called. Each call repeats all thirteen lookups and makes a new
    // createPacificService call; nothing is reused from an earlier call.
    return provideMainService(module, pacificProvider.get(), screenInputsProvider.get(), playbackViewModelProvider.get(), audioFocusPortProvider.get(), stateSourceProvider.get(), modeInputStoreProvider.get(), backgroundModeServiceProvider.get(), alarmServiceProvider.get(), contentLoaderProvider.get(), motionDataHolderProvider.get(), musicCatalogProvider.get(), contextProvider.get(), analyticsProvider.get());
  }
}
