package app.di2;

import android.content.Context;
import app.banner.BannerInfoService;
import app.prefs.Storage;
import app.content.AbTestService;

/**
 * Builds the BannerInfoService through coreModule.bannerInfoService. configProvider supplies
 * Storage and keyProvider the AbTestService.
 */
public final class SyncFactory implements P9.c_2<BannerInfoService> {
    public final ServiceModule coreModule;
    public final za.a_2<Context> contextProvider;
    public final za.a_2<Storage> configProvider;
    public final za.a_2<AbTestService> keyProvider;

    public SyncFactory(ServiceModule coreModule, za.a_2<Context> contextProvider, za.a_2<Storage> configProvider,
            za.a_2<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
    }

    public static SyncFactory create(ServiceModule coreModule, za.a_2<Context> contextProvider,
            za.a_2<Storage> configProvider, za.a_2<AbTestService> keyProvider) {
        return new SyncFactory(coreModule, contextProvider, configProvider, keyProvider);
    }

    public static BannerInfoService provideSync(ServiceModule coreModule, Context context, Storage storage,
            AbTestService abTestService) {
        return P9.e_2.d(coreModule.bannerInfoService(context, storage, abTestService));
    }

    @Override // za.a_2
    public BannerInfoService get() {
        // Provider values are fetched in argument order on each call. Nothing is kept, so every
        // get() reaches coreModule again.
        return provideSync(coreModule, contextProvider.get(), configProvider.get(), keyProvider.get());
    }
}
