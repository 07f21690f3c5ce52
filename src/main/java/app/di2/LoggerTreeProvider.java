/*
 * Produces a LoggerTree by calling the PacificModule's createLogger with no arguments and
 * rejecting null. PacificProvider takes this type as one of its inputs.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import com.midadex.core.LoggerTree;

public final class LoggerTreeProvider implements Factory<LoggerTree> {
  public final PacificModule module;

  public LoggerTreeProvider(PacificModule module) {
    this.module = module;
  }

  public static LoggerTreeProvider create(PacificModule module) {
    return new LoggerTreeProvider(module);
  }

  public static LoggerTree provideLoggerTree(PacificModule instance) {
    // Throws NullPointerException if createLogger returns null.
    return checkNotNullFromProvides(instance.createLogger());
  }

  @Override
  public LoggerTree get() {
    return provideLoggerTree(module);
  }
}
