package app.di2;

import app.playback.PlaybackViewModel;
import app.playback2.PlaybackService;
import analytics.events.StateSource;

/**
 * Builds the PlaybackService from coreModule.playbackService. clientProvider supplies
 * PlaybackViewModel and sinkProvider the StateSource.
 */
public final class ObserverFactory implements P9.c_2<PlaybackService> {
    public final ServiceModule coreModule;
    public final za.a_2<PlaybackViewModel> clientProvider;
    public final za.a_2<StateSource> sinkProvider;

    public ObserverFactory(ServiceModule coreModule, za.a_2<PlaybackViewModel> clientProvider,
            za.a_2<StateSource> sinkProvider) {
        this.coreModule = coreModule;
        this.clientProvider = clientProvider;
        this.sinkProvider = sinkProvider;
    }

    public static ObserverFactory create(ServiceModule coreModule, za.a_2<PlaybackViewModel> clientProvider,
            za.a_2<StateSource> sinkProvider) {
        return new ObserverFactory(coreModule, clientProvider, sinkProvider);
    }

    public static PlaybackService provideObserver(ServiceModule coreModule, PlaybackViewModel playbackViewModel,
            StateSource stateSource) {
        return P9.e_2.d(coreModule.playbackService(playbackViewModel, stateSource));
    }

    @Override // za.a_2
    public PlaybackService get() {
        // Both providers are read on each call, and nothing is kept here.
        return provideObserver(coreModule, clientProvider.get(), sinkProvider.get());
    }
}
