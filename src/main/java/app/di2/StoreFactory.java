/*
 * Each get call resolves a Context, a WorkerExecutor and a MainExecutor and passes them through
 * the static provideStore to ServiceProviderModule.providerLocationService, returning the
 * LocationSensor without keeping it.
 */
package app.di2;

import android.content.Context;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import app.sensing.LocationSensor;

/**
 * Builds the LocationSensor through dataModule.providerLocationService from Context and both
 * executors. loaderProvider supplies WorkerExecutor and resolverProvider MainExecutor.
 */
public final class StoreFactory implements dagger.internal.Factory<LocationSensor> {
    public final ServiceProviderModule dataModule;
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * The worker executor precedes the main executor, the same order ApiClientFactory uses for its
     * two executors.
     */
    public final javax.inject.Provider<WorkerExecutor> loaderProvider;
    public final javax.inject.Provider<MainExecutor> resolverProvider;

    public StoreFactory(ServiceProviderModule dataModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<WorkerExecutor> loaderProvider, javax.inject.Provider<MainExecutor> resolverProvider) {
        this.dataModule = dataModule;
        this.contextProvider = contextProvider;
        this.loaderProvider = loaderProvider;
        this.resolverProvider = resolverProvider;
    }

    public static StoreFactory create(ServiceProviderModule dataModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<WorkerExecutor> loaderProvider, javax.inject.Provider<MainExecutor> resolverProvider) {
        // Only wraps the constructor; the providers are not resolved yet.
        return new StoreFactory(dataModule, contextProvider, loaderProvider, resolverProvider);
    }

    public static LocationSensor provideStore(ServiceProviderModule dataModule, Context context,
            WorkerExecutor workerExecutor, MainExecutor mainExecutor) {
        // The module method is spelled providerLocationService; a null result throws a
        // NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.providerLocationService(context, workerExecutor, mainExecutor));
    }

    @Override // javax.inject.Provider
    public LocationSensor get() {
        // Java evaluates the arguments left to right, so Context is resolved first, then the
        // worker executor, then the main executor.
        return provideStore(dataModule, contextProvider.get(), loaderProvider.get(), resolverProvider.get());
    }
}
