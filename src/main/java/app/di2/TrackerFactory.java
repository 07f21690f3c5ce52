/*
 * Supplies a MotionDataHolder from ServiceProviderModule.provideMotionDataHolder, which needs no
 * inputs, so the module reference is all that is held.
 */
package app.di2;

import app.activity.MotionDataHolder;

public final class TrackerFactory implements dagger.internal.Factory<MotionDataHolder> {
    public final ServiceProviderModule dataModule;

    public TrackerFactory(ServiceProviderModule dataModule) {
        this.dataModule = dataModule;
    }

    public static TrackerFactory create(ServiceProviderModule dataModule) {
        return new TrackerFactory(dataModule);
    }

    public static MotionDataHolder provideTracker(ServiceProviderModule dataModule) {
        // Throws a NullPointerException if the module returns null; each call asks the module
        // again.
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.provideMotionDataHolder());
    }

    @Override // javax.inject.Provider
    public MotionDataHolder get() {
        return provideTracker(dataModule);
    }
}
