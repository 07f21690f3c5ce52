package app.di2;

import app.model.PromoOfferConfig;
import app.prefs.ConstantStorage;
import app.prefs.Storage;
import app.content.AbTestService;

/**
 * Yields the PromoOfferConfig from coreModule.offerConfigService. keyProvider supplies
 * AbTestService, configProvider Storage and optionsProvider ConstantStorage.
 */
public final class HandlerFactory implements dagger.internal.Factory<PromoOfferConfig> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<AbTestService> keyProvider;
    public final javax.inject.Provider<Storage> configProvider;
    public final javax.inject.Provider<ConstantStorage> optionsProvider;

    public HandlerFactory(ServiceModule coreModule, javax.inject.Provider<AbTestService> keyProvider,
            javax.inject.Provider<Storage> configProvider, javax.inject.Provider<ConstantStorage> optionsProvider) {
        this.coreModule = coreModule;
        this.keyProvider = keyProvider;
        this.configProvider = configProvider;
        this.optionsProvider = optionsProvider;
    }

    public static HandlerFactory create(ServiceModule coreModule, javax.inject.Provider<AbTestService> keyProvider,
            javax.inject.Provider<Storage> configProvider, javax.inject.Provider<ConstantStorage> optionsProvider) {
        return new HandlerFactory(coreModule, keyProvider, configProvider, optionsProvider);
    }

    public static PromoOfferConfig provideHandler(ServiceModule coreModule, AbTestService abTestService,
            Storage storage, ConstantStorage constantStorage) {
        // Storage and ConstantStorage are distinct types, so swapping the two arguments fails to
        // compile.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.offerConfigService(abTestService, storage, constantStorage));
    }

    @Override // javax.inject.Provider
    public PromoOfferConfig get() {
        return provideHandler(coreModule, keyProvider.get(), configProvider.get(), optionsProvider.get());
    }
}
