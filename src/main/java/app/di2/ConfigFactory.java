/*
 * Turns a Context provider into an InstallDateProvider by way of
 * ServiceModule.provideDeviceStorage, resolving the Context afresh on every get call.
 */
package app.di2;

import android.content.Context;
import app.prefs.InstallDateProvider;

/**
 * Produces the InstallDateProvider returned by coreModule.provideDeviceStorage(context).
 */
public final class ConfigFactory implements dagger.internal.Factory<InstallDateProvider> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<Context> contextProvider;

    public ConfigFactory(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
    }

    public static ConfigFactory create(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider) {
        return new ConfigFactory(coreModule, contextProvider);
    }

    public static InstallDateProvider provideConfig(ServiceModule coreModule, Context context) {
        // Throws a NullPointerException when provideDeviceStorage returns null, so a missing
        // result fails at injection time.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideDeviceStorage(context));
    }

    @Override // javax.inject.Provider
    public InstallDateProvider get() {
        // No caching: each call reaches the module again with whatever Context the provider
        // yields.
        return provideConfig(coreModule, contextProvider.get());
    }
}
