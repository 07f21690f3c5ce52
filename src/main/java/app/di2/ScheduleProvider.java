package app.di2;

import P9.c_2;
import P9.e_2;
import app.navigation.Navigator;

/**
 * Supplies the Navigator type that ServiceGraphProvider takes as an input. The module call needs
 * no arguments.
 */
public final class ScheduleProvider implements c_2<Navigator> {
  public final ActivityModule module;

  public ScheduleProvider(ActivityModule module) {
    this.module = module;
  }

  public static ScheduleProvider create(ActivityModule module) {
    return new ScheduleProvider(module);
  }

  public static Navigator provideSchedule(ActivityModule instance) {
    return e_2.d(instance.createAuthNavigator());
  }

  @Override
  public Navigator get() {
    return provideSchedule(module);
  }
}
