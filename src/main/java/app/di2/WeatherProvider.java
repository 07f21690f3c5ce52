package app.di2;

import P9.c_2;
import P9.e_2;
import app.activity.HealthDataHolder;
import app.activity.MotionDataHolder;
import app.sync.ManagedResource;
import app.sync.PacificService;
import com.midadex.core.Pacific;
import com.midadex.midadex.bl.weather.WeatherService;
import za.a_2;

/**
 * Yields a ManagedResource from createPacificController. Its PacificService and Pacific inputs are
 * the types MainServiceProvider and PacificProvider produce, so it depends on both.
 */
public final class WeatherProvider implements c_2<ManagedResource> {
  public final PacificModule module;

  public final a_2<PacificService> pacificServiceProvider;

  public final a_2<Pacific> pacificProvider;

  public final a_2<WeatherService> weatherServiceProvider;

  public final a_2<HealthDataHolder> healthDataHolderProvider;

  public final a_2<MotionDataHolder> motionDataHolderProvider;

  public WeatherProvider(PacificModule module, a_2<PacificService> pacificServiceProvider,
      a_2<Pacific> pacificProvider, a_2<WeatherService> weatherServiceProvider,
      a_2<HealthDataHolder> healthDataHolderProvider,
      a_2<MotionDataHolder> motionDataHolderProvider) {
    this.module = module;
    this.pacificServiceProvider = pacificServiceProvider;
    this.pacificProvider = pacificProvider;
    this.weatherServiceProvider = weatherServiceProvider;
    this.healthDataHolderProvider = healthDataHolderProvider;
    this.motionDataHolderProvider = motionDataHolderProvider;
  }

  public static WeatherProvider create(PacificModule module,
      a_2<PacificService> pacificServiceProvider, a_2<Pacific> pacificProvider,
      a_2<WeatherService> weatherServiceProvider,
      a_2<HealthDataHolder> healthDataHolderProvider,
      a_2<MotionDataHolder> motionDataHolderProvider) {
    return new WeatherProvider(module, pacificServiceProvider, pacificProvider, weatherServiceProvider, healthDataHolderProvider, motionDataHolderProvider);
  }

  public static ManagedResource provideWeather(PacificModule instance,
      PacificService pacificService, Pacific pacific, WeatherService weatherService,
      HealthDataHolder healthDataHolder, MotionDataHolder motionDataHolder) {
    return e_2.d(instance.createPacificController(pacificService, pacific, weatherService, healthDataHolder, motionDataHolder));
  }

  @Override
  public ManagedResource get() {
    // The PacificService provider is called before the Pacific provider on each get(), because
    // Java evaluates these five calls left to right. An exception stops the remaining calls.
    return provideWeather(module, pacificServiceProvider.get(), pacificProvider.get(), weatherServiceProvider.get(), healthDataHolderProvider.get(), motionDataHolderProvider.get());
  }
}
