package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.midadex.core.LoggerTree;

/**
 * The LoggerTree built here is the type PacificProvider takes as its last input.
 */
public final class LoggerTreeProvider implements Factory<LoggerTree> {
  public final PacificModule module;

  public LoggerTreeProvider(PacificModule module) {
    this.module = module;
  }

  public static LoggerTreeProvider create(PacificModule module) {
    return new LoggerTreeProvider(module);
  }

  public static LoggerTree provideLoggerTree(PacificModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLogger());
  }

  @Override
  public LoggerTree get() {
    // Each call reaches createLogger() on the module again.
    return provideLoggerTree(module);
  }
}
