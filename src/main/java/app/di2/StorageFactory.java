package app.di2;

import android.content.Context;
import app.presenter.StringResolver;

/**
 * Yields the StringResolver built by AppModule.provideConnectivityChecker(context). The module,
 * not this class, decides which instance that is.
 */
public final class StorageFactory implements P9.c_2<StringResolver> {
    public final AppModule serviceModule;
    public final za.a_2<Context> contextProvider;

    public StorageFactory(AppModule serviceModule, za.a_2<Context> contextProvider) {
        this.serviceModule = serviceModule;
        this.contextProvider = contextProvider;
    }

    public static StorageFactory create(AppModule serviceModule, za.a_2<Context> contextProvider) {
        return new StorageFactory(serviceModule, contextProvider);
    }

    public static StringResolver provideStorage(AppModule serviceModule, Context context) {
        return P9.e_2.d(serviceModule.provideConnectivityChecker(context));
    }

    @Override // za.a_2
    public StringResolver get() {
        // Context is read anew from contextProvider on every call.
        return provideStorage(serviceModule, contextProvider.get());
    }
}
