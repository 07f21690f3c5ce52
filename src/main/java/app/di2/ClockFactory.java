/*
 * Supplies a WorkerExecutor from NetworkModule.provideIoScheduler, which takes no inputs;
 * AnalyticsServiceFactory, RemoteDataSourceFactory and WeatherServiceFactory all take this type.
 */
package app.di2;

import app.presenter.WorkerExecutor;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ClockFactory implements Factory<WorkerExecutor> {
    public final NetworkModule module;

    public ClockFactory(NetworkModule module) {
        this.module = module;
    }

    public static ClockFactory create(NetworkModule module) {
        return new ClockFactory(module);
    }

    /**
     * Proxies {@link NetworkModule#provideIoScheduler()}
     */
    public static WorkerExecutor provideClock(NetworkModule instance) {
        // A null from the module becomes a NullPointerException.
        return checkNotNullFromProvides(instance.provideIoScheduler());
    }

    @Override
    public WorkerExecutor get() {
        // Nothing is cached: each get() returns whatever the module returns on that call.
        return provideClock(module);
    }
}
