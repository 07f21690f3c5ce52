/*
 * Builds a FreemiumService from a Context, a Storage, an AbTestService and a UserProfileService
 * via ServiceModule.provideFreemiumService. get resolves the four providers on every call and
 * forwards them through the static provideServiceBundle, so nothing is cached and each call
 * reaches the module again. configProvider holds the Storage, keyProvider the AbTestService and
 * tokenProvider the UserProfileService.
 */
package app.di2;

import android.content.Context;
import app.model.FreemiumService;
import app.prefs.Storage;
import app.content.AbTestService;
import app.profile.UserProfileService;

public final class ServiceBundleFactory implements dagger.internal.Factory<FreemiumService> {
    public final ServiceModule coreModule;
    /**
     * Context comes first, matching the parameter order of provideFreemiumService.
     */
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Storage> configProvider;
    public final javax.inject.Provider<AbTestService> keyProvider;
    public final javax.inject.Provider<UserProfileService> tokenProvider;

    public ServiceBundleFactory(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<AbTestService> keyProvider, javax.inject.Provider<UserProfileService> tokenProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
        this.tokenProvider = tokenProvider;
    }

    public static ServiceBundleFactory create(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Storage> configProvider, javax.inject.Provider<AbTestService> keyProvider, javax.inject.Provider<UserProfileService> tokenProvider) {
        // Only wraps the constructor; providers stay unresolved until get.
        return new ServiceBundleFactory(coreModule, contextProvider, configProvider, keyProvider, tokenProvider);
    }

    /**
     * Static, so a caller that already holds the four instances can skip the providers. The
     * module's result passes through checkNotNullFromProvides before it is returned.
     */
    public static FreemiumService provideServiceBundle(ServiceModule coreModule, Context context, Storage storage,
            AbTestService abTestService, UserProfileService userProfileService) {
        // If provideFreemiumService returns null, this line throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideFreemiumService(context, storage, abTestService, userProfileService));
    }

    @Override // javax.inject.Provider
    public FreemiumService get() {
        // Providers are queried in parameter order, Context first and UserProfileService last,
        // once each per call.
        return provideServiceBundle(coreModule, contextProvider.get(), configProvider.get(), keyProvider.get(), tokenProvider.get());
    }
}
