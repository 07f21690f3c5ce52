package app.di2;

import app.menu.AppDisposable;
import app.content.AbTestService;

/**
 * Builds the AppDisposable from coreModule.appDisposable. Its only input is the AbTestService held
 * in keyProvider.
 */
public final class MapperFactory implements P9.c_2<AppDisposable> {
    public final ServiceModule coreModule;
    public final za.a_2<AbTestService> keyProvider;

    public MapperFactory(ServiceModule coreModule, za.a_2<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.keyProvider = keyProvider;
    }

    public static MapperFactory create(ServiceModule coreModule, za.a_2<AbTestService> keyProvider) {
        return new MapperFactory(coreModule, keyProvider);
    }

    public static AppDisposable provideMapper(ServiceModule coreModule, AbTestService abTestService) {
        return P9.e_2.d(coreModule.appDisposable(abTestService));
    }

    @Override // za.a_2
    public AppDisposable get() {
        // keyProvider is read anew on every call, and nothing is cached.
        return provideMapper(coreModule, keyProvider.get());
    }
}
