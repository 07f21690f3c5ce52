package app.di2;

import app.activity.MotionDataHolder;

/**
 * Supplies the MotionDataHolder from dataModule.provideMotionDataHolder() with no inputs.
 * SourceFactory and ScannerFactory both read this type through pathProvider.
 */
public final class TrackerFactory implements P9.c_2<MotionDataHolder> {
    public final ServiceProviderModule dataModule;

    public TrackerFactory(ServiceProviderModule dataModule) {
        this.dataModule = dataModule;
    }

    public static TrackerFactory create(ServiceProviderModule dataModule) {
        return new TrackerFactory(dataModule);
    }

    public static MotionDataHolder provideTracker(ServiceProviderModule dataModule) {
        return P9.e_2.d(dataModule.provideMotionDataHolder());
    }

    @Override // za.a_2
    public MotionDataHolder get() {
        return provideTracker(dataModule);
    }
}
