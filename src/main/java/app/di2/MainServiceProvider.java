package app.di2;

import android.content.Context;

import P9.c_2;
import P9.e_2;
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
import za.a_2;

/**
 * Builds a PacificService from thirteen inputs through createPacificService. Pacific is the type
 * PacificProvider produces, and ContentLoader2 is the type StorageProvider produces. The
 * PacificService result is an input type of WeatherProvider.
 */
public final class MainServiceProvider implements c_2<PacificService> {
  public final PacificModule module;

  public final a_2<Pacific> pacificProvider;

  public final a_2<ScreenInputs> screenInputsProvider;

  public final a_2<PlaybackViewModel> playbackViewModelProvider;

  public final a_2<AudioFocusPort> audioFocusPortProvider;

  public final a_2<StateSource> stateSourceProvider;

  public final a_2<ModeInputStore> modeInputStoreProvider;

  public final a_2<BackgroundModeService> backgroundModeServiceProvider;

  public final a_2<AlarmService> alarmServiceProvider;

  public final a_2<ContentLoader2> contentLoaderProvider;

  public final a_2<MotionDataHolder> motionDataHolderProvider;

  public final a_2<MusicCatalog> musicCatalogProvider;

  public final a_2<Context> contextProvider;

  public final a_2<Analytics> analyticsProvider;

  public MainServiceProvider(PacificModule module, a_2<Pacific> pacificProvider,
      a_2<ScreenInputs> screenInputsProvider,
      a_2<PlaybackViewModel> playbackViewModelProvider,
      a_2<AudioFocusPort> audioFocusPortProvider, a_2<StateSource> stateSourceProvider,
      a_2<ModeInputStore> modeInputStoreProvider,
      a_2<BackgroundModeService> backgroundModeServiceProvider,
      a_2<AlarmService> alarmServiceProvider, a_2<ContentLoader2> contentLoaderProvider,
      a_2<MotionDataHolder> motionDataHolderProvider,
      a_2<MusicCatalog> musicCatalogProvider, a_2<Context> contextProvider,
      a_2<Analytics> analyticsProvider) {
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

  public static MainServiceProvider create(PacificModule module,
      a_2<Pacific> pacificProvider, a_2<ScreenInputs> screenInputsProvider,
      a_2<PlaybackViewModel> playbackViewModelProvider,
      a_2<AudioFocusPort> audioFocusPortProvider, a_2<StateSource> stateSourceProvider,
      a_2<ModeInputStore> modeInputStoreProvider,
      a_2<BackgroundModeService> backgroundModeServiceProvider,
      a_2<AlarmService> alarmServiceProvider, a_2<ContentLoader2> contentLoaderProvider,
      a_2<MotionDataHolder> motionDataHolderProvider,
      a_2<MusicCatalog> musicCatalogProvider, a_2<Context> contextProvider,
      a_2<Analytics> analyticsProvider) {
    return new MainServiceProvider(module, pacificProvider, screenInputsProvider, playbackViewModelProvider, audioFocusPortProvider, stateSourceProvider, modeInputStoreProvider, backgroundModeServiceProvider, alarmServiceProvider, contentLoaderProvider, motionDataHolderProvider, musicCatalogProvider, contextProvider, analyticsProvider);
  }

  /**
   * The thirteen parameters mirror createPacificService. The constructor, create and get() must
   * list them in the same order, or a mismatch surfaces only where types differ.
   */
  public static PacificService provideMainService(PacificModule instance, Pacific pacific,
      ScreenInputs screenInputs, PlaybackViewModel playbackViewModel,
      AudioFocusPort audioFocusPort, StateSource stateSource,
      ModeInputStore modeInputStore, BackgroundModeService backgroundModeService,
      AlarmService alarmService, ContentLoader2 contentLoader,
      MotionDataHolder motionDataHolder, MusicCatalog musicCatalog, Context context,
      Analytics analytics) {
    return e_2.d(instance.createPacificService(pacific, screenInputs, playbackViewModel, audioFocusPort, stateSource, modeInputStore, backgroundModeService, alarmService, contentLoader, motionDataHolder, musicCatalog, context, analytics));
  }

  @Override
  public PacificService get() {
    // Java runs these thirteen get() calls left to right, pacific first and analytics last. An
    // exception from one skips the rest, and createPacificService is then never called. Nothing is
    // stored, so every call repeats the whole chain.
    return provideMainService(module, pacificProvider.get(), screenInputsProvider.get(), playbackViewModelProvider.get(), audioFocusPortProvider.get(), stateSourceProvider.get(), modeInputStoreProvider.get(), backgroundModeServiceProvider.get(), alarmServiceProvider.get(), contentLoaderProvider.get(), motionDataHolderProvider.get(), musicCatalogProvider.get(), contextProvider.get(), analyticsProvider.get());
  }
}
