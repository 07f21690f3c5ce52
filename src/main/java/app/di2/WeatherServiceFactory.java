/*
 * Builds a WeatherService through ServiceProviderModule.providerWeatherService. Its inputs are a
 * LocationSensor plus the types produced by RemoteDataSourceFactory, DefaultApiFactory,
 * ClockFactory and DispatcherFactory. Its result is the type ControllerFactory and SessionFactory
 * take.
 */
package app.di2;

import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import app.profile.UserProfileService;
import app.sensing.LocationSensor;
import com.midadex.midadex.bl.weather.WeatherService;
import io.swagger.client.api.DefaultApi;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class WeatherServiceFactory implements Factory<WeatherService> {
    /**
     * ServiceProviderModule instance that performs the construction.
     */
    public final ServiceProviderModule module;

    /**
     * Supplies the UserProfileService, the first module argument.
     */
    public final Provider<UserProfileService> dataSourceProvider;

    /**
     * Supplies the DefaultApi, the second module argument.
     */
    public final Provider<DefaultApi> apiProvider;

    /**
     * Supplies the LocationSensor, the third module argument.
     */
    public final Provider<LocationSensor> configProvider;

    /**
     * Supplies the WorkerExecutor, the fourth module argument.
     */
    public final Provider<WorkerExecutor> clockProvider;

    /**
     * Supplies the MainExecutor, the last module argument.
     */
    public final Provider<MainExecutor> dispatcherProvider;

    public WeatherServiceFactory(ServiceProviderModule module, Provider<UserProfileService> dataSourceProvider, Provider<DefaultApi> apiProvider, Provider<LocationSensor> configProvider, Provider<WorkerExecutor> clockProvider, Provider<MainExecutor> dispatcherProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static WeatherServiceFactory create(ServiceProviderModule module, Provider<UserProfileService> dataSourceProvider, Provider<DefaultApi> apiProvider, Provider<LocationSensor> configProvider, Provider<WorkerExecutor> clockProvider, Provider<MainExecutor> dispatcherProvider) {
        // Equivalent to the constructor; the five provider types differ, so putting them out of
        // order fails to compile.
        return new WeatherServiceFactory(module, dataSourceProvider, apiProvider, configProvider, clockProvider, dispatcherProvider);
    }

    /**
     * Proxies {@link ServiceProviderModule#providerWeatherService(UserProfileService, DefaultApi, LocationSensor, WorkerExecutor, MainExecutor)}
     */
    public static WeatherService provideWeatherService(ServiceProviderModule instance, UserProfileService dataSource, DefaultApi api, LocationSensor config, WorkerExecutor clock, MainExecutor dispatcher) {
        // A null WeatherService throws NullPointerException.
        return checkNotNullFromProvides(instance.providerWeatherService(dataSource, api, config, clock, dispatcher));
    }

    @Override
    public WeatherService get() {
        // dataSourceProvider is resolved first. Building a UserProfileService can itself need a
        // DefaultApi, so apiProvider may be asked for a second DefaultApi right after, unless the
        // provider returns a held instance.
        return provideWeatherService(module, dataSourceProvider.get(), apiProvider.get(), configProvider.get(), clockProvider.get(), dispatcherProvider.get());
    }
}
