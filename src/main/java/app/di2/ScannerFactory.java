/*
 * Builds a MotionCounterSource from a PlaybackViewModel, a MotionDataHolder and an AbTestService
 * via ServiceProviderModule.provideRecommendationService. get resolves the three providers on each
 * call and passes them through the static provideScanner, so no instance is kept between calls.
 * The MotionDataHolder is the type TrackerFactory produces.
 */
package app.di2;

import app.playback.PlaybackViewModel;
import app.playback2.MotionCounterSource;
import app.activity.MotionDataHolder;
import app.content.AbTestService;

/**
 * Produces the MotionCounterSource through dataModule.provideRecommendationService.
 * clientProvider supplies PlaybackViewModel, pathProvider MotionDataHolder and keyProvider
 * AbTestService.
 */
public final class ScannerFactory implements dagger.internal.Factory<MotionCounterSource> {
    public final ServiceProviderModule dataModule;
    public final javax.inject.Provider<PlaybackViewModel> clientProvider;
    /**
     * MotionDataHolder is also an input to the module call made by SourceFactory.
     */
    public final javax.inject.Provider<MotionDataHolder> pathProvider;
    public final javax.inject.Provider<AbTestService> keyProvider;

    public ScannerFactory(ServiceProviderModule dataModule, javax.inject.Provider<PlaybackViewModel> clientProvider,
            javax.inject.Provider<MotionDataHolder> pathProvider, javax.inject.Provider<AbTestService> keyProvider) {
        this.dataModule = dataModule;
        this.clientProvider = clientProvider;
        this.pathProvider = pathProvider;
        this.keyProvider = keyProvider;
    }

    public static ScannerFactory create(ServiceProviderModule dataModule, javax.inject.Provider<PlaybackViewModel> clientProvider,
            javax.inject.Provider<MotionDataHolder> pathProvider, javax.inject.Provider<AbTestService> keyProvider) {
        // Only stores the providers; none is queried until get.
        return new ScannerFactory(dataModule, clientProvider, pathProvider, keyProvider);
    }

    public static MotionCounterSource provideScanner(ServiceProviderModule dataModule, PlaybackViewModel playbackViewModel,
            MotionDataHolder motionDataHolder, AbTestService abTestService) {
        // checkNotNullFromProvides throws a NullPointerException if provideRecommendationService
        // returns null and otherwise returns the service as is.
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.provideRecommendationService(playbackViewModel, motionDataHolder, abTestService));
    }

    @Override // javax.inject.Provider
    public MotionCounterSource get() {
        // Providers are resolved left to right: PlaybackViewModel, MotionDataHolder, then
        // AbTestService.
        return provideScanner(dataModule, clientProvider.get(), pathProvider.get(), keyProvider.get());
    }
}
