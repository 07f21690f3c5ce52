/*
 * Builds an AdjustService by passing a BillingClient, fetched from its provider on each request,
 * to the AnalyticsModule's createAdjustService, and turns a null result into an exception.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.billing2.BillingClient;
import com.midadex.midadex.common.analytics.AdjustService;
import javax.inject.Provider;

public final class AdjustServiceProvider implements Factory<AdjustService> {
  public final AnalyticsModule module;

  public final Provider<BillingClient> billingClientProvider;

  public AdjustServiceProvider(AnalyticsModule module,
      Provider<BillingClient> billingClientProvider) {
    this.module = module;
    this.billingClientProvider = billingClientProvider;
  }

  /**
   * Static counterpart of the constructor: it stores both references and calls neither of them.
   */
  public static AdjustServiceProvider create(AnalyticsModule module,
      Provider<BillingClient> billingClientProvider) {
    return new AdjustServiceProvider(module, billingClientProvider);
  }

  public static AdjustService provideAdjustService(AnalyticsModule instance,
      BillingClient billingClient) {
    // checkNotNullFromProvides returns the value unchanged or throws NullPointerException when
    // createAdjustService returns null, so get() never hands out null.
    return checkNotNullFromProvides(instance.createAdjustService(billingClient));
  }

  @Override
  public AdjustService get() {
    return provideAdjustService(module, billingClientProvider.get());
  }
}
