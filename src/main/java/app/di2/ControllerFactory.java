/*
 * Builds a CardsSource by passing weather, location, sync, permission, context, time-formatting,
 * motion and health inputs to ServiceModule.provideUserStatusService. The WeatherService input is
 * the type WeatherServiceFactory produces, so resolving it can run that factory's whole chain. The
 * static provideController lets a caller supply the values directly and skip the providers. Only
 * the result is null-checked; the inputs go to the module as resolved.
 */
package app.di2;

import android.content.Context;
import app.activity.HealthDataHolder;
import app.activity.MotionDataHolder;
import app.sensing.LocationSensor;
import app.status.CardsSource;
import app.sync.PacificService;
import com.midadex.midadex.bl.weather.WeatherService;
import permission.PermissionManager;
import util.TimeFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies CardsSource from eight dependencies via ServiceModule.provideUserStatusService. No instance is
 * kept, so each get() resolves all eight providers and calls the module again.
 */
public final class ControllerFactory implements Factory<CardsSource> {
    /**
     * Module instance fixed at construction; every call goes through this one instance.
     */
    public final ServiceModule module;

    public final Provider<WeatherService> weatherServiceProvider;

    /**
     * Supplies the LocationSensor, the second module argument.
     */
    public final Provider<LocationSensor> weatherPrefsProvider;

    /**
     * Supplies the PacificService, the third module argument.
     */
    public final Provider<PacificService> preferencesProvider;

    /**
     * Supplies the PermissionManager, the fourth module argument.
     */
    public final Provider<PermissionManager> settingsProvider;

    public final Provider<Context> contextProvider;

    /**
     * Supplies the TimeFormatter, the sixth module argument.
     */
    public final Provider<TimeFormatter> loggerProvider;

    /**
     * Supplies the MotionDataHolder, the seventh module argument.
     */
    public final Provider<MotionDataHolder> analyticsProvider;

    /**
     * Supplies the HealthDataHolder, the last module argument.
     */
    public final Provider<HealthDataHolder> trackerProvider;

    public ControllerFactory(ServiceModule module, Provider<WeatherService> weatherServiceProvider, Provider<LocationSensor> weatherPrefsProvider, Provider<PacificService> preferencesProvider, Provider<PermissionManager> settingsProvider, Provider<Context> contextProvider, Provider<TimeFormatter> loggerProvider, Provider<MotionDataHolder> analyticsProvider, Provider<HealthDataHolder> trackerProvider) {
        this.module = module;
        this.weatherServiceProvider = weatherServiceProvider;
        this.weatherPrefsProvider = weatherPrefsProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ControllerFactory create(ServiceModule module, Provider<WeatherService> weatherServiceProvider, Provider<LocationSensor> weatherPrefsProvider, Provider<PacificService> preferencesProvider, Provider<PermissionManager> settingsProvider, Provider<Context> contextProvider, Provider<TimeFormatter> loggerProvider, Provider<MotionDataHolder> analyticsProvider, Provider<HealthDataHolder> trackerProvider) {
        // Equivalent to the constructor. Each position is a provider of a different type, so
        // passing them out of order fails to compile.
        return new ControllerFactory(module, weatherServiceProvider, weatherPrefsProvider, preferencesProvider, settingsProvider, contextProvider, loggerProvider, analyticsProvider, trackerProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideUserStatusService(WeatherService, LocationSensor, PacificService, PermissionManager, Context, TimeFormatter, MotionDataHolder, HealthDataHolder)}
     */
    public static CardsSource provideController(ServiceModule instance, WeatherService weatherService, LocationSensor weatherPrefs, PacificService preferences, PermissionManager settings, Context context, TimeFormatter logger, MotionDataHolder analytics, HealthDataHolder tracker) {
        // Any null from provideUserStatusService becomes a NullPointerException, so a call either
        // returns a CardsSource or throws.
        return checkNotNullFromProvides(instance.provideUserStatusService(weatherService, weatherPrefs, preferences, settings, context, logger, analytics, tracker));
    }

    @Override
    public CardsSource get() {
        // Providers are resolved left to right. For example, if preferencesProvider throws, the
        // settings, context, logger, analytics and tracker providers are not asked on that call.
        return provideController(module, weatherServiceProvider.get(), weatherPrefsProvider.get(), preferencesProvider.get(), settingsProvider.get(), contextProvider.get(), loggerProvider.get(), analyticsProvider.get(), trackerProvider.get());
    }
}
