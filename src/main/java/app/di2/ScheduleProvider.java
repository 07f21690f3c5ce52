/*
 * Supplies a Navigator by calling the ActivityModule's createAuthNavigator on each get(), with no
 * other inputs, and throws if it returns null.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.navigation.Navigator;

public final class ScheduleProvider implements Factory<Navigator> {
  public final ActivityModule module;

  public ScheduleProvider(ActivityModule module) {
    this.module = module;
  }

  public static ScheduleProvider create(ActivityModule module) {
    return new ScheduleProvider(module);
  }

  public static Navigator provideSchedule(ActivityModule instance) {
    // No instance is kept; every call yields whatever createAuthNavigator returns at that moment.
    return checkNotNullFromProvides(instance.createAuthNavigator());
  }

  @Override
  public Navigator get() {
    return provideSchedule(module);
  }
}
