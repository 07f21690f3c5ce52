/*
 * Returns the Blocker obtained from the ActivityModule's getBlocker(), checked for null, each time
 * get() is called.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.blocking.Blocker;

public final class ConfigProvider implements Factory<Blocker> {
  public final ActivityModule module;

  public ConfigProvider(ActivityModule module) {
    this.module = module;
  }

  public static ConfigProvider create(ActivityModule module) {
    return new ConfigProvider(module);
  }

  public static Blocker provideConfig(ActivityModule instance) {
    // getBlocker() is called on every request, and this class keeps no copy of the result.
    return checkNotNullFromProvides(instance.getBlocker());
  }

  @Override
  public Blocker get() {
    return provideConfig(module);
  }
}
