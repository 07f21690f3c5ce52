package app.di2;

import app.status.TimeService;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies TimeService from ServiceModule.provideTimeService, which takes no inputs. Each get() calls
 * the module again.
 */
public final class SettingsFactory implements Factory<TimeService> {
    public final ServiceModule module;

    public SettingsFactory(ServiceModule module) {
        this.module = module;
    }

    public static SettingsFactory create(ServiceModule module) {
        return new SettingsFactory(module);
    }

    /**
     * Proxies {@link ServiceModule#provideTimeService()}
     */
    public static TimeService provideSettings(ServiceModule instance) {
        // A null from the module becomes a NullPointerException.
        return checkNotNullFromProvides(instance.provideTimeService());
    }

    @Override
    public TimeService get() {
        return provideSettings(module);
    }
}
