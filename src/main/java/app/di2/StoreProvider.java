/*
 * Supplies a GoogleLoginService by calling the ActivityModule's createFlowController on each
 * get(), with no further inputs.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import app.auth.GoogleLoginService;

public final class StoreProvider implements Factory<GoogleLoginService> {
  public final ActivityModule module;

  public StoreProvider(ActivityModule module) {
    this.module = module;
  }

  public static StoreProvider create(ActivityModule module) {
    return new StoreProvider(module);
  }

  public static GoogleLoginService provideStore(ActivityModule instance) {
    // Throws NullPointerException if createFlowController returns null. No result is cached here.
    return checkNotNullFromProvides(instance.createFlowController());
  }

  @Override
  public GoogleLoginService get() {
    return provideStore(module);
  }
}
