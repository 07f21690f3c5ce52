/*
 * Supplies an EventFlowProvider by calling the AnalyticsModule's createAnalyticsEventService with
 * no arguments and rejecting null.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import analytics.events.EventFlowProvider;

public final class SettingsProviderFactory implements Factory<EventFlowProvider> {
  public final AnalyticsModule module;

  public SettingsProviderFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static SettingsProviderFactory create(AnalyticsModule module) {
    return new SettingsProviderFactory(module);
  }

  public static EventFlowProvider provideSettingsStore(AnalyticsModule instance) {
    // Called anew on every get(); this class keeps no reference to the result.
    return checkNotNullFromProvides(instance.createAnalyticsEventService());
  }

  @Override
  public EventFlowProvider get() {
    return provideSettingsStore(module);
  }
}
