package app.di2;

import P9.c_2;
import P9.e_2;
import app.auth.FacebookLoginService;

public final class RepositoryProvider implements c_2<FacebookLoginService> {
  public final ActivityModule module;

  public RepositoryProvider(ActivityModule module) {
    this.module = module;
  }

  public static RepositoryProvider create(ActivityModule module) {
    return new RepositoryProvider(module);
  }

  public static FacebookLoginService provideRepository(ActivityModule instance) {
    return e_2.d(instance.createFlowHandler());
  }

  @Override
  public FacebookLoginService get() {
    // Nothing is cached. Each get() calls createFlowHandler() on the module again and returns the
    // result of e_2.d.
    return provideRepository(module);
  }
}
