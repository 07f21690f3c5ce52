package app.di2;

import P9.c_2;
import P9.e_2;
import app.content.AbTestService;
import app.google.GoogleAvailabilityService;
import za.a_2;

/**
 * The contextProvider field supplies an AbTestService, which is passed to the module as prefs.
 * Match it by type, not by name.
 */
public final class ServiceFactory implements c_2<GoogleAvailabilityService> {
  public final ServiceModule module;

  public final a_2<AbTestService> contextProvider;

  public ServiceFactory(ServiceModule module, a_2<AbTestService> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static GoogleAvailabilityService provide(ServiceModule instance,
      AbTestService prefs) {
    return e_2.d(instance.createGoogleAvailabilityService(prefs));
  }

  public static ServiceFactory create(ServiceModule module,
      a_2<AbTestService> contextProvider) {
    return new ServiceFactory(module, contextProvider);
  }

  @Override
  public GoogleAvailabilityService get() {
    // The AbTestService provider is queried anew on every call.
    return provide(module, contextProvider.get());
  }
}
