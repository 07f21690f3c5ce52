/*
 * Produces a GoogleAvailabilityService by passing an AbTestService, obtained from contextProvider
 * at request time, to the ServiceModule's provideSubscriptionConfig. A null result throws
 * NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.content.AbTestService;
import app.google.GoogleAvailabilityService;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<GoogleAvailabilityService> {
  public final ServiceModule module;

  /**
   * Resolved once per get(), and its value becomes the prefs argument of provide.
   */
  public final Provider<AbTestService> contextProvider;

  public ServiceFactory(ServiceModule module, Provider<AbTestService> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Static path for callers that already hold an AbTestService. They can use it without building
   * the factory.
   */
  public static GoogleAvailabilityService provide(ServiceModule instance,
      AbTestService prefs) {
    return checkNotNullFromProvides(instance.provideSubscriptionConfig(prefs));
  }

  public static ServiceFactory create(ServiceModule module,
      Provider<AbTestService> contextProvider) {
    return new ServiceFactory(module, contextProvider);
  }

  @Override
  public GoogleAvailabilityService get() {
    return provide(module, contextProvider.get());
  }
}
