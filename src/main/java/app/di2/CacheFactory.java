package app.di2;

import android.content.Context;
import app.google.GoogleAvailabilityService;
import app.fit.HealthService;
import app.maintenance.ActivityProvider;

/**
 * Produces the HealthService through dataModule.provideHealthService. prefsProvider supplies the
 * ActivityProvider and encoderProvider the GoogleAvailabilityService.
 */
public final class CacheFactory implements P9.c_2<HealthService> {
    public final ServiceProviderModule dataModule;
    public final za.a_2<Context> contextProvider;
    public final za.a_2<ActivityProvider> prefsProvider;
    public final za.a_2<GoogleAvailabilityService> encoderProvider;

    public CacheFactory(ServiceProviderModule dataModule, za.a_2<Context> contextProvider,
            za.a_2<ActivityProvider> prefsProvider, za.a_2<GoogleAvailabilityService> encoderProvider) {
        this.dataModule = dataModule;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.encoderProvider = encoderProvider;
    }

    public static CacheFactory create(ServiceProviderModule dataModule, za.a_2<Context> contextProvider,
            za.a_2<ActivityProvider> prefsProvider, za.a_2<GoogleAvailabilityService> encoderProvider) {
        return new CacheFactory(dataModule, contextProvider, prefsProvider, encoderProvider);
    }

    public static HealthService provideCache(ServiceProviderModule dataModule, Context context,
            ActivityProvider activityProvider, GoogleAvailabilityService googleAvailabilityService) {
        return P9.e_2.d(dataModule.provideHealthService(context, activityProvider, googleAvailabilityService));
    }

    @Override // za.a_2
    public HealthService get() {
        // All three providers are read on each call, and nothing is cached in this class.
        return provideCache(dataModule, contextProvider.get(), prefsProvider.get(), encoderProvider.get());
    }
}
