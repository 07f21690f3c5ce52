package app.di2;

import P9.c_2;
import P9.e_2;
import app.auth.GoogleLoginService;

public final class StoreProvider implements c_2<GoogleLoginService> {
  public final ActivityModule module;

  public StoreProvider(ActivityModule module) {
    this.module = module;
  }

  public static StoreProvider create(ActivityModule module) {
    return new StoreProvider(module);
  }

  public static GoogleLoginService provideStore(ActivityModule instance) {
    return e_2.d(instance.createFlowController());
  }

  @Override
  public GoogleLoginService get() {
    // No value is held, so each get() calls createFlowController() on the module again.
    return provideStore(module);
  }
}
