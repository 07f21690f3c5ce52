/*
 * Each get call resolves a Context, a Storage and an AbTestService and passes them through the
 * static provideSync to ServiceModule.provideFeedbackService, returning the BannerInfoService
 * without caching it.
 */
package app.di2;

import android.content.Context;
import app.banner.BannerInfoService;
import app.prefs.Storage;
import app.content.AbTestService;

/**
 * Builds the BannerInfoService through coreModule.provideFeedbackService. configProvider supplies
 * Storage and keyProvider the AbTestService.
 */
public final class SyncFactory implements dagger.internal.Factory<BannerInfoService> {
    public final ServiceModule coreModule;
    /**
     * Context is the first input, ahead of Storage and AbTestService.
     */
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Storage> configProvider;
    public final javax.inject.Provider<AbTestService> keyProvider;

    public SyncFactory(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
    }

    public static SyncFactory create(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Storage> configProvider, javax.inject.Provider<AbTestService> keyProvider) {
        // Stores the providers unresolved until get.
        return new SyncFactory(coreModule, contextProvider, configProvider, keyProvider);
    }

    public static BannerInfoService provideSync(ServiceModule coreModule, Context context, Storage storage,
            AbTestService abTestService) {
        // A null BannerInfoService from the module throws a NullPointerException rather than being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideFeedbackService(context, storage, abTestService));
    }

    @Override // javax.inject.Provider
    public BannerInfoService get() {
        // Providers are queried once each per call, in the module's parameter order.
        return provideSync(coreModule, contextProvider.get(), configProvider.get(), keyProvider.get());
    }
}
