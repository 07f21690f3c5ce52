/*
 * Hands out a PacificService made by ServiceProviderModule.provideHealthService from a Context, an
 * ActivityProvider and a GoogleAvailabilityService. get resolves the three providers on each call
 * and passes their values through the static provideCache, so the module is called afresh every
 * time.
 */
package app.di2;

import android.content.Context;
import app.google.GoogleAvailabilityService;
import app.fit.PacificService;
import app.maintenance.ActivityProvider;

/**
 * Produces the PacificService through dataModule.provideHealthService. prefsProvider supplies the
 * ActivityProvider and encoderProvider the GoogleAvailabilityService.
 */
public final class CacheFactory implements dagger.internal.Factory<PacificService> {
    public final ServiceProviderModule dataModule;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<ActivityProvider> prefsProvider;
    public final javax.inject.Provider<GoogleAvailabilityService> encoderProvider;

    public CacheFactory(ServiceProviderModule dataModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ActivityProvider> prefsProvider, javax.inject.Provider<GoogleAvailabilityService> encoderProvider) {
        this.dataModule = dataModule;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.encoderProvider = encoderProvider;
    }

    /**
     * Static creator that only wraps the constructor; it keeps the provider references without
     * resolving any of them yet.
     */
    public static CacheFactory create(ServiceProviderModule dataModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ActivityProvider> prefsProvider, javax.inject.Provider<GoogleAvailabilityService> encoderProvider) {
        return new CacheFactory(dataModule, contextProvider, prefsProvider, encoderProvider);
    }

    public static PacificService provideCache(ServiceProviderModule dataModule, Context context,
            ActivityProvider activityProvider, GoogleAvailabilityService googleAvailabilityService) {
        // checkNotNullFromProvides throws a NullPointerException if provideHealthService returns
        // null, so callers never receive a null PacificService.
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.provideHealthService(context, activityProvider, googleAvailabilityService));
    }

    @Override // javax.inject.Provider
    public PacificService get() {
        // The context provider is queried first, then the activity and availability providers,
        // since Java evaluates arguments in order.
        return provideCache(dataModule, contextProvider.get(), prefsProvider.get(), encoderProvider.get());
    }
}
