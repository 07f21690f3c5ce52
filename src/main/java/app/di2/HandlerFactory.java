package app.di2;

import app.model.PromoOfferConfig;
import app.prefs.ConstantStorage;
import app.prefs.Storage;
import app.content.AbTestService;

/**
 * Yields the PromoOfferConfig from coreModule.offerConfigService. keyProvider supplies
 * AbTestService, configProvider Storage and optionsProvider ConstantStorage.
 */
public final class HandlerFactory implements P9.c_2<PromoOfferConfig> {
    public final ServiceModule coreModule;
    public final za.a_2<AbTestService> keyProvider;
    public final za.a_2<Storage> configProvider;
    public final za.a_2<ConstantStorage> optionsProvider;

    public HandlerFactory(ServiceModule coreModule, za.a_2<AbTestService> keyProvider,
            za.a_2<Storage> configProvider, za.a_2<ConstantStorage> optionsProvider) {
        this.coreModule = coreModule;
        this.keyProvider = keyProvider;
        this.configProvider = configProvider;
        this.optionsProvider = optionsProvider;
    }

    public static HandlerFactory create(ServiceModule coreModule, za.a_2<AbTestService> keyProvider,
            za.a_2<Storage> configProvider, za.a_2<ConstantStorage> optionsProvider) {
        return new HandlerFactory(coreModule, keyProvider, configProvider, optionsProvider);
    }

    public static PromoOfferConfig provideHandler(ServiceModule coreModule, AbTestService abTestService,
            Storage storage, ConstantStorage constantStorage) {
        // Storage and ConstantStorage are distinct types, so swapping the two arguments fails to
        // compile.
        return P9.e_2.d(coreModule.offerConfigService(abTestService, storage, constantStorage));
    }

    @Override // za.a_2
    public PromoOfferConfig get() {
        return provideHandler(coreModule, keyProvider.get(), configProvider.get(), optionsProvider.get());
    }
}
