/*
 * Each get call resolves a Context, a Storage and an AbTestService and passes them through the
 * static provideQueue to ServiceModule.provideInviteService, returning the LiveEventService
 * without caching it.
 */
package app.di2;

import android.content.Context;
import app.onboarding.username.LiveEventService;
import app.prefs.Storage;
import app.content.AbTestService;

/**
 * Supplies the LiveEventService from coreModule.provideInviteService, using Context, Storage and
 * AbTestService. These are the same three input types SyncFactory takes.
 */
public final class QueueFactory implements dagger.internal.Factory<LiveEventService> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Storage> configProvider;
    /**
     * Holds the AbTestService provider, whose value is the last argument to provideInviteService.
     */
    public final javax.inject.Provider<AbTestService> keyProvider;

    public QueueFactory(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
    }

    public static QueueFactory create(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Storage> configProvider, javax.inject.Provider<AbTestService> keyProvider) {
        // Stores the three providers without resolving them.
        return new QueueFactory(coreModule, contextProvider, configProvider, keyProvider);
    }

    public static LiveEventService provideQueue(ServiceModule coreModule, Context context, Storage storage,
            AbTestService abTestService) {
        // checkNotNullFromProvides throws a NullPointerException if provideInviteService returns
        // null and otherwise passes the service back unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideInviteService(context, storage, abTestService));
    }

    @Override // javax.inject.Provider
    public LiveEventService get() {
        // Resolution runs Context, then Storage, then AbTestService; each provider is queried once
        // per call, so the module sees fresh values from them every time.
        return provideQueue(coreModule, contextProvider.get(), configProvider.get(), keyProvider.get());
    }
}
