/*
 * Builds an OfferConfigService from an AbTestService, a Storage and a ConstantStorage via
 * ServiceModule.provideSubscriptionService. get resolves the three providers in that order on each
 * call and passes them through the static provideHandler, so nothing is cached and every call
 * reaches the module again.
 */
package app.di2;

import app.promo.OfferConfigService;
import app.prefs.ConstantStorage;
import app.prefs.Storage;
import app.content.AbTestService;

/**
 * Yields the OfferConfigService from coreModule.provideSubscriptionService. keyProvider supplies
 * AbTestService, configProvider Storage and optionsProvider ConstantStorage.
 */
public final class HandlerFactory implements dagger.internal.Factory<OfferConfigService> {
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
        // Stores the providers unresolved; resolution happens only inside get.
        return new HandlerFactory(coreModule, keyProvider, configProvider, optionsProvider);
    }

    public static OfferConfigService provideHandler(ServiceModule coreModule, AbTestService abTestService,
            Storage storage, ConstantStorage constantStorage) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null,
        // otherwise it returns the service unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideSubscriptionService(abTestService, storage, constantStorage));
    }

    @Override // javax.inject.Provider
    public OfferConfigService get() {
        // Resolves keyProvider, configProvider and optionsProvider left to right, matching the
        // parameter order of provideHandler.
        return provideHandler(coreModule, keyProvider.get(), configProvider.get(), optionsProvider.get());
    }
}
