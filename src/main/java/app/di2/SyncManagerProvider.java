package app.di2;

import P9.c_2;
import P9.e_2;
import analytics.events.StateSource;
import app.network2.AppStorageContext;
import app.network2.AuthHeaderInterceptor;
import app.prefs.InstallDateProvider;
import app.prefs.Storage;
import za.a_2;

/**
 * The eventBusProvider field supplies Storage, and cloudProvider supplies InstallDateProvider.
 * Match these arguments by type, not by field name.
 */
public final class SyncManagerProvider implements c_2<AuthHeaderInterceptor> {
  public final NetworkModule module;

  public final a_2<Storage> eventBusProvider;

  public final a_2<AppStorageContext> taskRepoProvider;

  public final a_2<StateSource> clockProvider;

  public final a_2<InstallDateProvider> cloudProvider;

  public SyncManagerProvider(NetworkModule module, a_2<Storage> eventBusProvider,
      a_2<AppStorageContext> taskRepoProvider, a_2<StateSource> clockProvider,
      a_2<InstallDateProvider> cloudProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.taskRepoProvider = taskRepoProvider;
    this.clockProvider = clockProvider;
    this.cloudProvider = cloudProvider;
  }

  public static SyncManagerProvider create(NetworkModule module,
      a_2<Storage> eventBusProvider, a_2<AppStorageContext> taskRepoProvider,
      a_2<StateSource> clockProvider, a_2<InstallDateProvider> cloudProvider) {
    return new SyncManagerProvider(module, eventBusProvider, taskRepoProvider, clockProvider, cloudProvider);
  }

  /**
   * This is static so it can be called with values that are already resolved. The arguments reach
   * provideRequestInterceptor in the same order.
   */
  public static AuthHeaderInterceptor provideSyncManager(NetworkModule instance, Storage eventBus,
      AppStorageContext taskRepo, StateSource clock, InstallDateProvider cloud) {
    return e_2.d(instance.provideRequestInterceptor(eventBus, taskRepo, clock, cloud));
  }

  @Override
  public AuthHeaderInterceptor get() {
    // Java evaluates arguments left to right, so the four providers are queried in this order on
    // every call. Nothing is kept between calls.
    return provideSyncManager(module, eventBusProvider.get(), taskRepoProvider.get(), clockProvider.get(), cloudProvider.get());
  }
}
