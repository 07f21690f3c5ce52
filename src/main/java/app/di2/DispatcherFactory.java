/*
 * Supplies a MainExecutor from NetworkModule.provideMainScheduler, which takes no inputs;
 * AnalyticsServiceFactory, RemoteDataSourceFactory and WeatherServiceFactory take this type.
 */
package app.di2;

import app.presenter.MainExecutor;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class DispatcherFactory implements Factory<MainExecutor> {
    public final NetworkModule module;

    public DispatcherFactory(NetworkModule module) {
        this.module = module;
    }

    public static DispatcherFactory create(NetworkModule module) {
        return new DispatcherFactory(module);
    }

    /**
     * Proxies {@link NetworkModule#provideMainScheduler()}
     */
    public static MainExecutor provideDispatcher(NetworkModule instance) {
        // A null scheduler from the module becomes a NullPointerException.
        return checkNotNullFromProvides(instance.provideMainScheduler());
    }

    @Override
    public MainExecutor get() {
        // Calls the module on every get(); nothing is stored here.
        return provideDispatcher(module);
    }
}
