package app.di2;

import android.content.Context;
import app.onboarding.username.LiveEventService;
import app.prefs.Storage;
import app.content.AbTestService;

/**
 * Supplies the LiveEventService from coreModule.liveEventService, using Context, Storage and
 * AbTestService. These are the same three input types SyncFactory takes.
 */
public final class QueueFactory implements P9.c_2<LiveEventService> {
    public final ServiceModule coreModule;
    public final za.a_2<Context> contextProvider;
    public final za.a_2<Storage> configProvider;
    public final za.a_2<AbTestService> keyProvider;

    public QueueFactory(ServiceModule coreModule, za.a_2<Context> contextProvider, za.a_2<Storage> configProvider,
            za.a_2<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
    }

    public static QueueFactory create(ServiceModule coreModule, za.a_2<Context> contextProvider,
            za.a_2<Storage> configProvider, za.a_2<AbTestService> keyProvider) {
        return new QueueFactory(coreModule, contextProvider, configProvider, keyProvider);
    }

    public static LiveEventService provideQueue(ServiceModule coreModule, Context context, Storage storage,
            AbTestService abTestService) {
        return P9.e_2.d(coreModule.liveEventService(context, storage, abTestService));
    }

    @Override // za.a_2
    public LiveEventService get() {
        // Each call reads all three providers and asks the module again, so single-instance
        // behaviour has to come from outside this class.
        return provideQueue(coreModule, contextProvider.get(), configProvider.get(), keyProvider.get());
    }
}
