/*
 * Supplies a HealthDataHolder straight from ServiceProviderModule.provideHealthDataHolder, which
 * takes no inputs, so the module is the only thing held.
 */
package app.di2;

import app.activity.HealthDataHolder;

public final class DaoFactory implements dagger.internal.Factory<HealthDataHolder> {
    public final ServiceProviderModule dataModule;

    public DaoFactory(ServiceProviderModule dataModule) {
        this.dataModule = dataModule;
    }

    public static DaoFactory create(ServiceProviderModule dataModule) {
        return new DaoFactory(dataModule);
    }

    public static HealthDataHolder provideDao(ServiceProviderModule dataModule) {
        // A null holder from the module throws a NullPointerException here rather than reaching
        // callers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.provideHealthDataHolder());
    }

    @Override // javax.inject.Provider
    public HealthDataHolder get() {
        return provideDao(dataModule);
    }
}
