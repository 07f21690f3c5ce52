/*
 * Builds a HealthDataProcessor by passing a HealthDataHolder, a MotionDataHolder, a Storage and a
 * UserProfileService to ServiceProviderModule.provideDataProcessor. get resolves the four
 * providers on each call and forwards them through the static provideSource, keeping no instance
 * between calls. builderProvider holds the HealthDataHolder, pathProvider the MotionDataHolder,
 * configProvider the Storage and tokenProvider the UserProfileService; the two holder types are
 * what DaoFactory and TrackerFactory produce.
 */
package app.di2;

import app.activity.HealthDataHolder;
import app.activity.HealthDataProcessor;
import app.activity.MotionDataHolder;
import app.prefs.Storage;
import app.profile.UserProfileService;

public final class SourceFactory implements dagger.internal.Factory<HealthDataProcessor> {
    public final ServiceProviderModule dataModule;
    public final javax.inject.Provider<HealthDataHolder> builderProvider;
    public final javax.inject.Provider<MotionDataHolder> pathProvider;
    public final javax.inject.Provider<Storage> configProvider;
    public final javax.inject.Provider<UserProfileService> tokenProvider;

    public SourceFactory(ServiceProviderModule dataModule, javax.inject.Provider<HealthDataHolder> builderProvider,
            javax.inject.Provider<MotionDataHolder> pathProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<UserProfileService> tokenProvider) {
        this.dataModule = dataModule;
        this.builderProvider = builderProvider;
        this.pathProvider = pathProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
    }

    public static SourceFactory create(ServiceProviderModule dataModule, javax.inject.Provider<HealthDataHolder> builderProvider,
            javax.inject.Provider<MotionDataHolder> pathProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<UserProfileService> tokenProvider) {
        // Stores the providers without resolving them.
        return new SourceFactory(dataModule, builderProvider, pathProvider, configProvider, tokenProvider);
    }

    public static HealthDataProcessor provideSource(ServiceProviderModule dataModule, HealthDataHolder healthDataHolder,
            MotionDataHolder motionDataHolder, Storage storage, UserProfileService userProfileService) {
        // A null HealthDataProcessor from the module throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.provideDataProcessor(healthDataHolder, motionDataHolder, storage, userProfileService));
    }

    @Override // javax.inject.Provider
    public HealthDataProcessor get() {
        // Resolution order is HealthDataHolder, MotionDataHolder, Storage, UserProfileService,
        // matching provideDataProcessor.
        return provideSource(dataModule, builderProvider.get(), pathProvider.get(), configProvider.get(), tokenProvider.get());
    }
}
