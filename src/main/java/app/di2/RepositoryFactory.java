/*
 * Builds an ActivityService by handing a PlaybackViewModel, a LocationSensor, a PacificService, a
 * HealthDataProcessor and a Context to ServiceProviderModule.providePlayer. get resolves all five
 * providers on every call and routes their values through the static provideRepository, so nothing
 * is cached here. The LocationSensor, PacificService and HealthDataProcessor inputs are the types
 * that StoreFactory, CacheFactory and SourceFactory produce.
 */
package app.di2;

import android.content.Context;
import app.activity.HealthDataProcessor;
import app.fit.PacificService;
import app.playback.PlaybackViewModel;
import app.sensing.LocationSensor;
import app.sensing.ActivityService;

/**
 * Produces the ActivityService from ServiceProviderModule.providePlayer. clientProvider supplies
 * PlaybackViewModel, storeProvider LocationSensor, cacheProvider PacificService and sourceProvider
 * HealthDataProcessor.
 */
public final class RepositoryFactory implements dagger.internal.Factory<ActivityService> {
    public final ServiceProviderModule dataModule;
    public final javax.inject.Provider<PlaybackViewModel> clientProvider;
    public final javax.inject.Provider<LocationSensor> storeProvider;
    public final javax.inject.Provider<PacificService> cacheProvider;
    public final javax.inject.Provider<HealthDataProcessor> sourceProvider;
    /**
     * Context is the last input here, after the four service providers.
     */
    public final javax.inject.Provider<Context> contextProvider;

    public RepositoryFactory(ServiceProviderModule dataModule, javax.inject.Provider<PlaybackViewModel> clientProvider,
            javax.inject.Provider<LocationSensor> storeProvider, javax.inject.Provider<PacificService> cacheProvider,
            javax.inject.Provider<HealthDataProcessor> sourceProvider, javax.inject.Provider<Context> contextProvider) {
        this.dataModule = dataModule;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
    }

    public static RepositoryFactory create(ServiceProviderModule dataModule, javax.inject.Provider<PlaybackViewModel> clientProvider,
            javax.inject.Provider<LocationSensor> storeProvider, javax.inject.Provider<PacificService> cacheProvider,
            javax.inject.Provider<HealthDataProcessor> sourceProvider, javax.inject.Provider<Context> contextProvider) {
        // Only wraps the constructor; no provider is resolved yet.
        return new RepositoryFactory(dataModule, clientProvider, storeProvider, cacheProvider, sourceProvider, contextProvider);
    }

    public static ActivityService provideRepository(ServiceProviderModule dataModule, PlaybackViewModel playbackViewModel,
            LocationSensor locationSensor, PacificService healthService, HealthDataProcessor healthDataProcessor,
            Context context) {
        // A null ActivityService from providePlayer throws a NullPointerException instead of being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.providePlayer(playbackViewModel, locationSensor, healthService, healthDataProcessor, context));
    }

    @Override // javax.inject.Provider
    public ActivityService get() {
        // Providers are queried left to right, ending with contextProvider, matching the parameter
        // order of providePlayer.
        return provideRepository(dataModule, clientProvider.get(), storeProvider.get(), cacheProvider.get(),
                sourceProvider.get(), contextProvider.get());
    }
}
