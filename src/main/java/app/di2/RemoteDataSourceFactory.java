/*
 * Builds a UserProfileService from a DefaultApi, two storages, an AlertManager, worker and main
 * executors and a StateSource via ServiceModule.provideUserProfileService. Its inputs include the
 * types DefaultApiFactory, ClockFactory and DispatcherFactory produce. Its result is the type
 * MapperFactory2, WeatherServiceFactory and WearClientFactory take. Each get() resolves all seven
 * providers and calls the module again, so repeated calls run the network chain again unless the
 * providers return held instances.
 */
package app.di2;

import analytics.events.StateSource;
import app.alerts.AlertManager;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import app.prefs.ConstantStorage;
import app.prefs.Storage;
import app.profile.UserProfileService;
import io.swagger.client.api.DefaultApi;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class RemoteDataSourceFactory implements Factory<UserProfileService> {
    public final ServiceModule module;

    /**
     * Supplies the DefaultApi, the first module argument.
     */
    public final Provider<DefaultApi> apiProvider;

    /**
     * Supplies the Storage, the second module argument.
     */
    public final Provider<Storage> sessionProvider;

    /**
     * Supplies the ConstantStorage, the third module argument.
     */
    public final Provider<ConstantStorage> keyProvider;

    /**
     * Supplies the AlertManager, the fourth module argument.
     */
    public final Provider<AlertManager> cacheProvider;

    /**
     * Supplies the WorkerExecutor, the fifth module argument.
     */
    public final Provider<WorkerExecutor> clockProvider;

    /**
     * Supplies the MainExecutor, the sixth module argument.
     */
    public final Provider<MainExecutor> dispatcherProvider;

    /**
     * Supplies the StateSource, the last module argument.
     */
    public final Provider<StateSource> configProvider;

    public RemoteDataSourceFactory(ServiceModule module, Provider<DefaultApi> apiProvider, Provider<Storage> sessionProvider, Provider<ConstantStorage> keyProvider, Provider<AlertManager> cacheProvider, Provider<WorkerExecutor> clockProvider, Provider<MainExecutor> dispatcherProvider, Provider<StateSource> configProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.keyProvider = keyProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
    }

    public static RemoteDataSourceFactory create(ServiceModule module, Provider<DefaultApi> apiProvider, Provider<Storage> sessionProvider, Provider<ConstantStorage> keyProvider, Provider<AlertManager> cacheProvider, Provider<WorkerExecutor> clockProvider, Provider<MainExecutor> dispatcherProvider, Provider<StateSource> configProvider) {
        return new RemoteDataSourceFactory(module, apiProvider, sessionProvider, keyProvider, cacheProvider, clockProvider, dispatcherProvider, configProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideUserProfileService(DefaultApi, Storage, ConstantStorage, AlertManager, WorkerExecutor, MainExecutor, StateSource)}
     */
    public static UserProfileService provideRemoteDataSource(ServiceModule instance, DefaultApi api, Storage session, ConstantStorage key, AlertManager cache, WorkerExecutor clock, MainExecutor dispatcher, StateSource config) {
        // A null UserProfileService is rejected with NullPointerException.
        return checkNotNullFromProvides(instance.provideUserProfileService(api, session, key, cache, clock, dispatcher, config));
    }

    @Override
    public UserProfileService get() {
        // Resolution runs left to right. apiProvider.get() runs first and may itself build an
        // ApiClient with its three interceptors before any of the other six providers are asked.
        return provideRemoteDataSource(module, apiProvider.get(), sessionProvider.get(), keyProvider.get(), cacheProvider.get(), clockProvider.get(), dispatcherProvider.get(), configProvider.get());
    }
}
