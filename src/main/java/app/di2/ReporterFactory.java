/*
 * Supplies an AudioStopper by returning ActivityModule.getActivityHost(), with no other inputs.
 */
package app.di2;

import app.main.AudioStopper;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ReporterFactory implements Factory<AudioStopper> {
    public final ActivityModule module;

    public ReporterFactory(ActivityModule module) {
        this.module = module;
    }

    public static ReporterFactory create(ActivityModule module) {
        return new ReporterFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#getActivityHost()}
     */
    public static AudioStopper provideReporter(ActivityModule instance) {
        // If the module returns a null host, this throws NullPointerException instead of
        // returning.
        return checkNotNullFromProvides(instance.getActivityHost());
    }

    @Override
    public AudioStopper get() {
        // Hands off to the module on each call; nothing is held here.
        return provideReporter(module);
    }
}
