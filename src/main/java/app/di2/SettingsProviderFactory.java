package app.di2;

import P9.c_2;
import P9.e_2;
import analytics.events.EventFlowProvider;

/**
 * Produces the EventFlowProvider type that SettingsProvider takes as an input, through
 * createAnalyticsEventService, with no other dependencies.
 */
public final class SettingsProviderFactory implements c_2<EventFlowProvider> {
  public final AnalyticsModule module;

  public SettingsProviderFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static SettingsProviderFactory create(AnalyticsModule module) {
    return new SettingsProviderFactory(module);
  }

  public static EventFlowProvider provideSettingsStore(AnalyticsModule instance) {
    return e_2.d(instance.createAnalyticsEventService());
  }

  @Override
  public EventFlowProvider get() {
    return provideSettingsStore(module);
  }
}
