package app.di2;

import P9.c_2;
import P9.e_2;
import com.midadex.core.LoggerTree;

/**
 * The LoggerTree built here is the type PacificProvider takes as its last input.
 */
public final class LoggerTreeProvider implements c_2<LoggerTree> {
  public final PacificModule module;

  public LoggerTreeProvider(PacificModule module) {
    this.module = module;
  }

  public static LoggerTreeProvider create(PacificModule module) {
    return new LoggerTreeProvider(module);
  }

  public static LoggerTree provideLoggerTree(PacificModule instance) {
    return e_2.d(instance.createLogger());
  }

  @Override
  public LoggerTree get() {
    // Each call reaches createLogger() on the module again.
    return provideLoggerTree(module);
  }
}
