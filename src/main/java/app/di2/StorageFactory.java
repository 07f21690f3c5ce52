/*
 * Resolves a Context on each get call and passes it through the static provideStorage to
 * AppModule.provideConnectivityChecker, returning the StringResolver that call yields.
 */
package app.di2;

import android.content.Context;
import app.presenter.StringResolver;

public final class StorageFactory implements dagger.internal.Factory<StringResolver> {
    public final AppModule serviceModule;
    public final javax.inject.Provider<Context> contextProvider;

    public StorageFactory(AppModule serviceModule, javax.inject.Provider<Context> contextProvider) {
        this.serviceModule = serviceModule;
        this.contextProvider = contextProvider;
    }

    public static StorageFactory create(AppModule serviceModule, javax.inject.Provider<Context> contextProvider) {
        return new StorageFactory(serviceModule, contextProvider);
    }

    public static StringResolver provideStorage(AppModule serviceModule, Context context) {
        // The module method here is provideConnectivityChecker and its result type is
        // StringResolver; a null result throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideConnectivityChecker(context));
    }

    @Override // javax.inject.Provider
    public StringResolver get() {
        // No caching: every call reaches the module again.
        return provideStorage(serviceModule, contextProvider.get());
    }
}
