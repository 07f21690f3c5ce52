package app.di2;

import P9.c_2;
import P9.e_2;
import analytics.events.CloudEventSource;

/**
 * The CloudEventSource built here is the input type of CloudApiProvider. Creating it needs only
 * the module.
 */
public final class TaskProvider implements c_2<CloudEventSource> {
  public final PacificModule module;

  public TaskProvider(PacificModule module) {
    this.module = module;
  }

  public static TaskProvider create(PacificModule module) {
    return new TaskProvider(module);
  }

  public static CloudEventSource provideTask(PacificModule instance) {
    return e_2.d(instance.createPacificEventService());
  }

  @Override
  public CloudEventSource get() {
    return provideTask(module);
  }
}
