package app.di2;

import android.content.Context;
import app.activity.HealthDataProcessor;
import app.fit.HealthService;
import app.playback.PlaybackViewModel;
import app.sensing.LocationSensor;
import app.sensing.Player;

/**
 * Produces the Player from ServiceProviderModule.providePlayer. clientProvider supplies
 * PlaybackViewModel, storeProvider LocationSensor, cacheProvider HealthService and sourceProvider
 * HealthDataProcessor.
 */
public final class RepositoryFactory implements P9.c_2<Player> {
    public final ServiceProviderModule dataModule;
    public final za.a_2<PlaybackViewModel> clientProvider;
    public final za.a_2<LocationSensor> storeProvider;
    public final za.a_2<HealthService> cacheProvider;
    public final za.a_2<HealthDataProcessor> sourceProvider;
    public final za.a_2<Context> contextProvider;

    public RepositoryFactory(ServiceProviderModule dataModule, za.a_2<PlaybackViewModel> clientProvider,
            za.a_2<LocationSensor> storeProvider, za.a_2<HealthService> cacheProvider,
            za.a_2<HealthDataProcessor> sourceProvider, za.a_2<Context> contextProvider) {
        this.dataModule = dataModule;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
    }

    public static RepositoryFactory create(ServiceProviderModule dataModule, za.a_2<PlaybackViewModel> clientProvider,
            za.a_2<LocationSensor> storeProvider, za.a_2<HealthService> cacheProvider,
            za.a_2<HealthDataProcessor> sourceProvider, za.a_2<Context> contextProvider) {
        return new RepositoryFactory(dataModule, clientProvider, storeProvider, cacheProvider, sourceProvider, contextProvider);
    }

    /**
     * Context comes last here, unlike the ServiceModule factories that take it first. The order
     * follows providePlayer.
     */
    public static Player provideRepository(ServiceProviderModule dataModule, PlaybackViewModel playbackViewModel,
            LocationSensor locationSensor, HealthService healthService, HealthDataProcessor healthDataProcessor,
            Context context) {
        return P9.e_2.d(dataModule.providePlayer(playbackViewModel, locationSensor, healthService, healthDataProcessor, context));
    }

    @Override // za.a_2
    public Player get() {
        // Every get() pulls all five dependencies fresh and does nothing beyond forwarding them.
        return provideRepository(dataModule, clientProvider.get(), storeProvider.get(), cacheProvider.get(),
                sourceProvider.get(), contextProvider.get());
    }
}
