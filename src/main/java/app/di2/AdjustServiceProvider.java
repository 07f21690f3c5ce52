package app.di2;

import P9.c_2;
import P9.e_2;
import app.billing2.BillingClient;
import com.midadex.midadex.common.analytics.AdjustService;
import za.a_2;

/**
 * Built from AnalyticsModule, not ActivityModule or PacificModule. The AdjustService it yields is
 * an input type of SettingsProvider, and building it needs a BillingClient.
 */
public final class AdjustServiceProvider implements c_2<AdjustService> {
  public final AnalyticsModule module;

  public final a_2<BillingClient> billingClientProvider;

  public AdjustServiceProvider(AnalyticsModule module,
      a_2<BillingClient> billingClientProvider) {
    this.module = module;
    this.billingClientProvider = billingClientProvider;
  }

  public static AdjustServiceProvider create(AnalyticsModule module,
      a_2<BillingClient> billingClientProvider) {
    return new AdjustServiceProvider(module, billingClientProvider);
  }

  public static AdjustService provideAdjustService(AnalyticsModule instance,
      BillingClient billingClient) {
    return e_2.d(instance.createAdjustService(billingClient));
  }

  @Override
  public AdjustService get() {
    // The billing client provider is queried on every call.
    return provideAdjustService(module, billingClientProvider.get());
  }
}
