/*
 * Builds an AuthHeaderInterceptor by resolving a Storage, an AppStorageContext, a StateSource and
 * an InstallDateProvider and handing them to the NetworkModule's provideRequestInterceptor. get()
 * fetches the four inputs in field order and delegates to the static provideSyncManager. That
 * method rejects a null result with NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNullFromProvides;
import analytics.events.StateSource;
import app.network2.AppStorageContext;
import app.network2.AuthHeaderInterceptor;
import app.prefs.InstallDateProvider;
import app.prefs.Storage;
import javax.inject.Provider;

public final class SyncManagerProvider implements Factory<AuthHeaderInterceptor> {
  public final NetworkModule module;

  /**
   * Provider of the Storage value, passed as the first argument of provideRequestInterceptor.
   */
  public final Provider<Storage> eventBusProvider;

  public final Provider<AppStorageContext> taskRepoProvider;

  public final Provider<StateSource> clockProvider;

  public final Provider<InstallDateProvider> cloudProvider;

  public SyncManagerProvider(NetworkModule module, Provider<Storage> eventBusProvider,
      Provider<AppStorageContext> taskRepoProvider, Provider<StateSource> clockProvider,
      Provider<InstallDateProvider> cloudProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.taskRepoProvider = taskRepoProvider;
    this.clockProvider = clockProvider;
    this.cloudProvider = cloudProvider;
  }

  public static SyncManagerProvider create(NetworkModule module,
      Provider<Storage> eventBusProvider, Provider<AppStorageContext> taskRepoProvider,
      Provider<StateSource> clockProvider, Provider<InstallDateProvider> cloudProvider) {
    return new SyncManagerProvider(module, eventBusProvider, taskRepoProvider, clockProvider, cloudProvider);
  }

  public static AuthHeaderInterceptor provideSyncManager(NetworkModule instance, Storage eventBus,
      AppStorageContext taskRepo, StateSource clock, InstallDateProvider cloud) {
    // The argument order binds each value to its module parameter: Storage, AppStorageContext,
    // StateSource, then InstallDateProvider.
    return checkNotNullFromProvides(instance.provideRequestInterceptor(eventBus, taskRepo, clock, cloud));
  }

  @Override
  public AuthHeaderInterceptor get() {
    // All four lookups repeat on every call, and none of the resolved values is stored in this
    // factory.
    return provideSyncManager(module, eventBusProvider.get(), taskRepoProvider.get(), clockProvider.get(), cloudProvider.get());
  }
}
