/*
 * Produces a CloudEventSource by calling the PacificModule's createPacificEventService with no
 * arguments and throwing if it returns null.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import analytics.events.CloudEventSource;

public final class TaskProvider implements Factory<CloudEventSource> {
  public final PacificModule module;

  public TaskProvider(PacificModule module) {
    this.module = module;
  }

  public static TaskProvider create(PacificModule module) {
    return new TaskProvider(module);
  }

  public static CloudEventSource provideTask(PacificModule instance) {
    // CloudApiProvider takes a CloudEventSource as its only input besides the module.
    return checkNotNullFromProvides(instance.createPacificEventService());
  }

  @Override
  public CloudEventSource get() {
    return provideTask(module);
  }
}
