package app.di2;

import app.playback.PlaybackViewModel;
import app.playback2.RecommendationService;
import app.activity.MotionDataHolder;
import app.content.AbTestService;

/**
 * Produces the RecommendationService through dataModule.provideRecommendationService.
 * clientProvider supplies PlaybackViewModel, pathProvider MotionDataHolder and keyProvider
 * AbTestService.
 */
public final class ScannerFactory implements P9.c_2<RecommendationService> {
    public final ServiceProviderModule dataModule;
    public final za.a_2<PlaybackViewModel> clientProvider;
    public final za.a_2<MotionDataHolder> pathProvider;
    public final za.a_2<AbTestService> keyProvider;

    public ScannerFactory(ServiceProviderModule dataModule, za.a_2<PlaybackViewModel> clientProvider,
            za.a_2<MotionDataHolder> pathProvider, za.a_2<AbTestService> keyProvider) {
        this.dataModule = dataModule;
        this.clientProvider = clientProvider;
        this.pathProvider = pathProvider;
        this.keyProvider = keyProvider;
    }

    public static ScannerFactory create(ServiceProviderModule dataModule, za.a_2<PlaybackViewModel> clientProvider,
            za.a_2<MotionDataHolder> pathProvider, za.a_2<AbTestService> keyProvider) {
        return new ScannerFactory(dataModule, clientProvider, pathProvider, keyProvider);
    }

    public static RecommendationService provideScanner(ServiceProviderModule dataModule, PlaybackViewModel playbackViewModel,
            MotionDataHolder motionDataHolder, AbTestService abTestService) {
        return P9.e_2.d(dataModule.provideRecommendationService(playbackViewModel, motionDataHolder, abTestService));
    }

    @Override // za.a_2
    public RecommendationService get() {
        // Fetches all three dependencies on each call. This factory retains no instance.
        return provideScanner(dataModule, clientProvider.get(), pathProvider.get(), keyProvider.get());
    }
}
