/*
 * Supplies an AppStorageContext by passing a Storage and an Android Context to
 * NetworkModule.createLogoutProcessor. Each get() resolves both providers and calls the module
 * again.
 */
package app.di2;

import android.content.Context;
import app.network2.AppStorageContext;
import app.prefs.Storage;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfigFactory2 implements Factory<AppStorageContext> {
    public final NetworkModule module;

    /**
     * Supplies the Storage, the first module argument.
     */
    public final Provider<Storage> sessionProvider;

    /**
     * Supplies the Android Context, the second module argument.
     */
    public final Provider<Context> contextProvider;

    public ConfigFactory2(NetworkModule module, Provider<Storage> sessionProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
    }

    public static ConfigFactory2 create(NetworkModule module, Provider<Storage> sessionProvider, Provider<Context> contextProvider) {
        return new ConfigFactory2(module, sessionProvider, contextProvider);
    }

    /**
     * Proxies {@link NetworkModule#createLogoutProcessor(Storage, Context)}
     */
    public static AppStorageContext provideConfig(NetworkModule instance, Storage session, Context context) {
        // A null result from createLogoutProcessor throws NullPointerException here.
        return checkNotNullFromProvides(instance.createLogoutProcessor(session, context));
    }

    @Override
    public AppStorageContext get() {
        // Storage is resolved before Context because Java evaluates arguments left to right; if
        // the Storage provider throws, the Context is never requested.
        return provideConfig(module, sessionProvider.get(), contextProvider.get());
    }
}
