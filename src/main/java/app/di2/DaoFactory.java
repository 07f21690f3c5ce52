package app.di2;

import app.activity.HealthDataHolder;

/**
 * Supplies the HealthDataHolder from dataModule.provideHealthDataHolder() with no other inputs.
 * SourceFactory reads this type through builderProvider.
 */
public final class DaoFactory implements P9.c_2<HealthDataHolder> {
    public final ServiceProviderModule dataModule;

    public DaoFactory(ServiceProviderModule dataModule) {
        this.dataModule = dataModule;
    }

    public static DaoFactory create(ServiceProviderModule dataModule) {
        return new DaoFactory(dataModule);
    }

    public static HealthDataHolder provideDao(ServiceProviderModule dataModule) {
        return P9.e_2.d(dataModule.provideHealthDataHolder());
    }

    @Override // za.a_2
    public HealthDataHolder get() {
        return provideDao(dataModule);
    }
}
