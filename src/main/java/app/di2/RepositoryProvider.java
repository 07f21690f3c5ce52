package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.auth.FacebookLoginService;

public final class RepositoryProvider implements Factory<FacebookLoginService> {
  public final ActivityModule module;

  public RepositoryProvider(ActivityModule module) {
    this.module = module;
  }

  public static RepositoryProvider create(ActivityModule module) {
    return new RepositoryProvider(module);
  }

  public static FacebookLoginService provideRepository(ActivityModule instance) {
    return checkNotNullFromProvides(instance.createFlowHandler());
  }

  @Override
  public FacebookLoginService get() {
    // Nothing is cached. Each get() calls createFlowHandler() on the module again and returns the
    // result of checkNotNullFromProvides.
    return provideRepository(module);
  }
}
