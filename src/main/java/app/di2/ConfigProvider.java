package app.di2;

import P9.c_2;
import P9.e_2;
import app.blocking.Blocker;

/**
 * Supplies the Blocker type that ServiceGraphProvider takes as one of its inputs.
 */
public final class ConfigProvider implements c_2<Blocker> {
  public final ActivityModule module;

  public ConfigProvider(ActivityModule module) {
    this.module = module;
  }

  public static ConfigProvider create(ActivityModule module) {
    return new ConfigProvider(module);
  }

  public static Blocker provideConfig(ActivityModule instance) {
    return e_2.d(instance.getBlocker());
  }

  @Override
  public Blocker get() {
    // Nothing is cached, so every get() calls getBlocker() on the module again.
    return provideConfig(module);
  }
}
