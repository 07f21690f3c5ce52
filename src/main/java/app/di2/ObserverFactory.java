/*
 * Builds a ModeSubscription from a PlaybackViewModel and a StateSource via
 * ServiceModule.providePlaybackTracker. get resolves both providers each time and passes them
 * through the static provideObserver, which callers holding the two instances can use directly;
 * nothing is cached.
 */
package app.di2;

import app.playback.PlaybackViewModel;
import app.playback2.ModeSubscription;
import analytics.events.StateSource;

/**
 * Builds the ModeSubscription from coreModule.providePlaybackTracker. clientProvider supplies
 * PlaybackViewModel and sinkProvider the StateSource.
 */
public final class ObserverFactory implements dagger.internal.Factory<ModeSubscription> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<PlaybackViewModel> clientProvider;
    public final javax.inject.Provider<StateSource> sinkProvider;

    public ObserverFactory(ServiceModule coreModule, javax.inject.Provider<PlaybackViewModel> clientProvider,
            javax.inject.Provider<StateSource> sinkProvider) {
        this.coreModule = coreModule;
        this.clientProvider = clientProvider;
        this.sinkProvider = sinkProvider;
    }

    public static ObserverFactory create(ServiceModule coreModule, javax.inject.Provider<PlaybackViewModel> clientProvider,
            javax.inject.Provider<StateSource> sinkProvider) {
        // Keeps the providers unresolved until get.
        return new ObserverFactory(coreModule, clientProvider, sinkProvider);
    }

    public static ModeSubscription provideObserver(ServiceModule coreModule, PlaybackViewModel playbackViewModel,
            StateSource stateSource) {
        // A null ModeSubscription from the module throws a NullPointerException here rather than
        // being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.providePlaybackTracker(playbackViewModel, stateSource));
    }

    @Override // javax.inject.Provider
    public ModeSubscription get() {
        // clientProvider is resolved before sinkProvider, matching the argument order of
        // providePlaybackTracker.
        return provideObserver(coreModule, clientProvider.get(), sinkProvider.get());
    }
}
