/*
 * Builds a StatusStringService from ten inputs via ServiceModule.provideStatusStringService. Three
 * of the inputs are types produced in this package: WeatherService by WeatherServiceFactory,
 * TimeService by SettingsFactory and TimerService by LocalStoreFactory. One get() can therefore
 * run those factories and everything under them. The result is the type WearClientFactory takes.
 * Nothing is cached, so each call costs ten provider lookups plus the module call.
 */
package app.di2;

import android.content.Context;
import app.activity.MotionDataHolder;
import app.playback.PlaybackViewModel;
import app.presenter.StringResolver;
import app.scenarios.ScenarioViewModel;
import app.status.StatusStringService;
import app.status.TimeService;
import app.sync.PacificService;
import com.midadex.midadex.bl.weather.WeatherService;
import sleep.timer.TimerService;
import util.TimeFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class SessionFactory implements Factory<StatusStringService> {
    /**
     * Module instance that performs the construction.
     */
    public final ServiceModule module;

    /**
     * Supplies the Android Context, the first module argument.
     */
    public final Provider<Context> contextProvider;

    /**
     * Supplies the WeatherService, the second module argument.
     */
    public final Provider<WeatherService> weatherServiceProvider;

    /**
     * Supplies the TimeService, the third module argument.
     */
    public final Provider<TimeService> preferencesProvider;

    /**
     * Supplies the PlaybackViewModel, the fourth module argument.
     */
    public final Provider<PlaybackViewModel> analyticsProvider;

    /**
     * Supplies the MotionDataHolder, the fifth module argument.
     */
    public final Provider<MotionDataHolder> storeProvider;

    /**
     * Supplies the TimerService, the sixth module argument.
     */
    public final Provider<TimerService> clientProvider;

    /**
     * Supplies the TimeFormatter, the seventh module argument.
     */
    public final Provider<TimeFormatter> schedulerProvider;

    /**
     * Supplies the PacificService, the eighth module argument.
     */
    public final Provider<PacificService> configProvider;

    /**
     * Supplies the ScenarioViewModel, the ninth module argument.
     */
    public final Provider<ScenarioViewModel> trackerProvider;

    /**
     * Supplies the StringResolver, the last module argument.
     */
    public final Provider<StringResolver> clockProvider;

    public SessionFactory(ServiceModule module, Provider<Context> contextProvider, Provider<WeatherService> weatherServiceProvider, Provider<TimeService> preferencesProvider, Provider<PlaybackViewModel> analyticsProvider, Provider<MotionDataHolder> storeProvider, Provider<TimerService> clientProvider, Provider<TimeFormatter> schedulerProvider, Provider<PacificService> configProvider, Provider<ScenarioViewModel> trackerProvider, Provider<StringResolver> clockProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.weatherServiceProvider = weatherServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
        this.clockProvider = clockProvider;
    }

    public static SessionFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<WeatherService> weatherServiceProvider, Provider<TimeService> preferencesProvider, Provider<PlaybackViewModel> analyticsProvider, Provider<MotionDataHolder> storeProvider, Provider<TimerService> clientProvider, Provider<TimeFormatter> schedulerProvider, Provider<PacificService> configProvider, Provider<ScenarioViewModel> trackerProvider, Provider<StringResolver> clockProvider) {
        // Argument order must follow the constructor; all ten provider types differ, so a swap
        // fails to compile.
        return new SessionFactory(module, contextProvider, weatherServiceProvider, preferencesProvider, analyticsProvider, storeProvider, clientProvider, schedulerProvider, configProvider, trackerProvider, clockProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideStatusStringService(Context, WeatherService, TimeService, PlaybackViewModel, MotionDataHolder, TimerService, TimeFormatter, PacificService, ScenarioViewModel, StringResolver)}
     */
    public static StatusStringService provideSession(ServiceModule instance, Context context, WeatherService weatherService, TimeService preferences, PlaybackViewModel analytics, MotionDataHolder store, TimerService client, TimeFormatter scheduler, PacificService config, ScenarioViewModel tracker, StringResolver clock) {
        // A null result raises NullPointerException, so a caller gets either a StatusStringService
        // or an exception.
        return checkNotNullFromProvides(instance.provideStatusStringService(context, weatherService, preferences, analytics, store, client, scheduler, config, tracker, clock));
    }

    @Override
    public StatusStringService get() {
        // Providers are resolved left to right, Context first and StringResolver last; an
        // exception at any point stops the rest.
        return provideSession(module, contextProvider.get(), weatherServiceProvider.get(), preferencesProvider.get(), analyticsProvider.get(), storeProvider.get(), clientProvider.get(), schedulerProvider.get(), configProvider.get(), trackerProvider.get(), clockProvider.get());
    }
}
