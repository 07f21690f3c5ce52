/*
 * Builds a ModeInputStore from a single Storage via ServiceModule.provideSettingsService; the
 * static provideRepository accepts that Storage directly.
 */
package app.di2;

import app.mode2.ModeInputStore;
import app.prefs.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies ModeInputStore from ServiceModule.provideSettingsService. Each get() calls the module again
 * with a freshly resolved Storage.
 */
public final class RepositoryFactory2 implements Factory<ModeInputStore> {
    public final ServiceModule module;

    /**
     * Supplies the Storage, the module's only argument.
     */
    public final Provider<Storage> eventProvider;

    public RepositoryFactory2(ServiceModule module, Provider<Storage> eventProvider) {
        this.module = module;
        this.eventProvider = eventProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static RepositoryFactory2 create(ServiceModule module, Provider<Storage> eventProvider) {
        return new RepositoryFactory2(module, eventProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideSettingsService(Storage)}
     */
    public static ModeInputStore provideRepository(ServiceModule instance, Storage context) {
        // A null ModeInputStore becomes a NullPointerException.
        return checkNotNullFromProvides(instance.provideSettingsService(context));
    }

    @Override
    public ModeInputStore get() {
        // The Storage provider is resolved on every call before the module is asked.
        return provideRepository(module, eventProvider.get());
    }
}
