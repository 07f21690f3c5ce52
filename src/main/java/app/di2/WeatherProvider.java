/*
 * Creates a ManagedResource by passing a PacificService, a Pacific, a WeatherService, a
 * HealthDataHolder and a MotionDataHolder to the PacificModule's createPacificController. The
 * inputs stay behind providers until get() runs. get() resolves them in field order and calls the
 * static provideWeather, and a null result raises NullPointerException. Two input types come from
 * other factories in this package for the same module type: PacificService from
 * MainServiceProvider and Pacific from PacificProvider.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.activity.HealthDataHolder;
import app.activity.MotionDataHolder;
import app.sync.ManagedResource;
import app.sync.PacificService;
import com.midadex.core.Pacific;
import com.midadex.midadex.bl.weather.WeatherService;
import javax.inject.Provider;

public final class WeatherProvider implements Factory<ManagedResource> {
  public final PacificModule module;

  public final Provider<PacificService> pacificServiceProvider;

  public final Provider<Pacific> pacificProvider;

  public final Provider<WeatherService> weatherServiceProvider;

  public final Provider<HealthDataHolder> healthDataHolderProvider;

  /**
   * MotionDataHolder is also an input of MainServiceProvider.
   */
  public final Provider<MotionDataHolder> motionDataHolderProvider;

  public WeatherProvider(PacificModule module, Provider<PacificService> pacificServiceProvider,
      Provider<Pacific> pacificProvider, Provider<WeatherService> weatherServiceProvider,
      Provider<HealthDataHolder> healthDataHolderProvider,
      Provider<MotionDataHolder> motionDataHolderProvider) {
    this.module = module;
    this.pacificServiceProvider = pacificServiceProvider;
    this.pacificProvider = pacificProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.healthDataHolderProvider = healthDataHolderProvider;
    this.motionDataHolderProvider = motionDataHolderProvider;
  }

  public static WeatherProvider create(PacificModule module,
      Provider<PacificService> pacificServiceProvider, Provider<Pacific> pacificProvider,
      Provider<WeatherService> weatherServiceProvider,
      Provider<HealthDataHolder> healthDataHolderProvider,
      Provider<MotionDataHolder> motionDataHolderProvider) {
    return new WeatherProvider(module, pacificServiceProvider, pacificProvider, weatherServiceProvider, healthDataHolderProvider, motionDataHolderProvider);
  }

  /**
   * Forwards the five values unchanged and in this order to createPacificController. It returns
   * the result only if it is not null.
   */
  public static ManagedResource provideWeather(PacificModule instance,
      PacificService pacificService, Pacific pacific, WeatherService weatherService,
      HealthDataHolder healthDataHolder, MotionDataHolder motionDataHolder) {
    return checkNotNullFromProvides(instance.createPacificController(pacificService, pacific, weatherService, healthDataHolder, motionDataHolder));
  }

  @Override
  public ManagedResource get() {
    // pacificServiceProvider is resolved first and motionDataHolderProvider last. A throw from any
    // lookup prevents the later lookups and the module call.
    return provideWeather(module, pacificServiceProvider.get(), pacificProvider.get(), weatherServiceProvider.get(), healthDataHolderProvider.get(), motionDataHolderProvider.get());
  }
}
