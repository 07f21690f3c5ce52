/*
 * Supplies ScreenEvents by returning ActivityModule.createActivityCallbacks(); the result is the
 * type AdjustActivityServiceFactory takes as its third input.
 */
package app.di2;

import app.ui.flow.ScreenEvents;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class TrackerFactory2 implements Factory<ScreenEvents> {
    public final ActivityModule module;

    public TrackerFactory2(ActivityModule module) {
        this.module = module;
    }

    public static TrackerFactory2 create(ActivityModule module) {
        return new TrackerFactory2(module);
    }

    /**
     * Proxies {@link ActivityModule#createActivityCallbacks()}
     */
    public static ScreenEvents provideTracker(ActivityModule instance) {
        // A null from createActivityCallbacks throws NullPointerException here.
        return checkNotNullFromProvides(instance.createActivityCallbacks());
    }

    @Override
    public ScreenEvents get() {
        // The module method is called on every get().
        return provideTracker(module);
    }
}
