/*
 * Supplies a GooglePlayReviewService by calling the ActivityModule's
 * createGooglePlayReviewService, which takes no other inputs, and throws instead of returning
 * null.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.billing.license.GooglePlayReviewService;

public final class ApiClientProvider implements Factory<GooglePlayReviewService> {
  public final ActivityModule module;

  public ApiClientProvider(ActivityModule module) {
    this.module = module;
  }

  public static ApiClientProvider create(ActivityModule module) {
    return new ApiClientProvider(module);
  }

  public static GooglePlayReviewService provideApiClient(ActivityModule instance) {
    return checkNotNullFromProvides(instance.createGooglePlayReviewService());
  }

  @Override
  public GooglePlayReviewService get() {
    // No instance is kept here, so each get() calls the module again.
    return provideApiClient(module);
  }
}
