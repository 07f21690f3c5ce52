/*
 * Resolves the AbTestService on every get call and feeds it to ServiceModule.provideLayoutConfig
 * through the static provideMapper, returning whatever the module yields without caching it.
 */
package app.di2;

import app.menu.AppDisposable;
import app.content.AbTestService;

/**
 * Builds the AppDisposable from coreModule.provideLayoutConfig. Its only input is the AbTestService held
 * in keyProvider.
 */
public final class MapperFactory implements dagger.internal.Factory<AppDisposable> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<AbTestService> keyProvider;

    public MapperFactory(ServiceModule coreModule, javax.inject.Provider<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.keyProvider = keyProvider;
    }

    public static MapperFactory create(ServiceModule coreModule, javax.inject.Provider<AbTestService> keyProvider) {
        return new MapperFactory(coreModule, keyProvider);
    }

    public static AppDisposable provideMapper(ServiceModule coreModule, AbTestService abTestService) {
        // Throws a NullPointerException if provideLayoutConfig returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideLayoutConfig(abTestService));
    }

    @Override // javax.inject.Provider
    public AppDisposable get() {
        // keyProvider is queried anew on each call, so the module always sees the provider's
        // current AbTestService.
        return provideMapper(coreModule, keyProvider.get());
    }
}
