package app.di2;

import android.content.Context;
import app.prefs.InstallDateProvider;

/**
 * Produces the InstallDateProvider returned by coreModule.config(context).
 */
public final class ConfigFactory implements P9.c_2<InstallDateProvider> {
    public final ServiceModule coreModule;
    public final za.a_2<Context> contextProvider;

    public ConfigFactory(ServiceModule coreModule, za.a_2<Context> contextProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
    }

    public static ConfigFactory create(ServiceModule coreModule, za.a_2<Context> contextProvider) {
        return new ConfigFactory(coreModule, contextProvider);
    }

    public static InstallDateProvider provideConfig(ServiceModule coreModule, Context context) {
        return P9.e_2.d(coreModule.config(context));
    }

    @Override // za.a_2
    public InstallDateProvider get() {
        // Context is fetched on each call and nothing is cached, so repeated get() calls repeat
        // config(context).
        return provideConfig(coreModule, contextProvider.get());
    }
}
