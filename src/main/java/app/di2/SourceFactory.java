package app.di2;

import app.activity.HealthDataHolder;
import app.activity.HealthDataProcessor;
import app.activity.MotionDataHolder;
import app.prefs.Storage;
import app.profile.UserProfileService;

/**
 * Produces the HealthDataProcessor. builderProvider supplies HealthDataHolder, pathProvider
 * MotionDataHolder, configProvider Storage and tokenProvider UserProfileService.
 */
public final class SourceFactory implements P9.c_2<HealthDataProcessor> {
    public final ServiceProviderModule dataModule;
    public final za.a_2<HealthDataHolder> builderProvider;
    public final za.a_2<MotionDataHolder> pathProvider;
    public final za.a_2<Storage> configProvider;
    public final za.a_2<UserProfileService> tokenProvider;

    public SourceFactory(ServiceProviderModule dataModule, za.a_2<HealthDataHolder> builderProvider,
            za.a_2<MotionDataHolder> pathProvider, za.a_2<Storage> configProvider,
            za.a_2<UserProfileService> tokenProvider) {
        this.dataModule = dataModule;
        this.builderProvider = builderProvider;
        this.pathProvider = pathProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
    }

    public static SourceFactory create(ServiceProviderModule dataModule, za.a_2<HealthDataHolder> builderProvider,
            za.a_2<MotionDataHolder> pathProvider, za.a_2<Storage> configProvider,
            za.a_2<UserProfileService> tokenProvider) {
        return new SourceFactory(dataModule, builderProvider, pathProvider, configProvider, tokenProvider);
    }

    /**
     * Forwards to dataModule.provideDataProcessor in the same argument order.
     */
    public static HealthDataProcessor provideSource(ServiceProviderModule dataModule, HealthDataHolder healthDataHolder,
            MotionDataHolder motionDataHolder, Storage storage, UserProfileService userProfileService) {
        return P9.e_2.d(dataModule.provideDataProcessor(healthDataHolder, motionDataHolder, storage, userProfileService));
    }

    @Override // za.a_2
    public HealthDataProcessor get() {
        // Each call fetches all four dependencies. RepositoryFactory takes HealthDataProcessor as
        // one of its inputs.
        return provideSource(dataModule, builderProvider.get(), pathProvider.get(), configProvider.get(), tokenProvider.get());
    }
}
