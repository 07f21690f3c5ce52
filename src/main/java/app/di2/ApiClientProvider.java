package app.di2;

import P9.c_2;
import P9.e_2;
import app.billing.license.GooglePlayReviewService;

/**
 * Supplies the GooglePlayReviewService type that ServiceGraphProvider takes as its last input.
 */
public final class ApiClientProvider implements c_2<GooglePlayReviewService> {
  public final ActivityModule module;

  public ApiClientProvider(ActivityModule module) {
    this.module = module;
  }

  public static ApiClientProvider create(ActivityModule module) {
    return new ApiClientProvider(module);
  }

  public static GooglePlayReviewService provideApiClient(ActivityModule instance) {
    return e_2.d(instance.createGooglePlayReviewService());
  }

  @Override
  public GooglePlayReviewService get() {
    // Nothing is cached, so each get() calls the module again.
    return provideApiClient(module);
  }
}
