/*
 * Builds a TimerService from a NotificationService, an Android Context, a Storage and an
 * EventFlowProvider via ServiceModule.provideTimerService. TimerService is the type SessionFactory
 * takes, so this factory sits beneath the status-string chain. The static provideLocalStore
 * accepts values already resolved, for callers that hold them.
 */
package app.di2;

import android.content.Context;
import analytics.events.EventFlowProvider;
import app.notify.NotificationService;
import app.prefs.Storage;
import sleep.timer.TimerService;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies TimerService from ServiceModule.provideTimerService. No instance is kept, and each get()
 * resolves all four providers afresh.
 */
public final class LocalStoreFactory implements Factory<TimerService> {
    public final ServiceModule module;

    /**
     * Supplies the NotificationService, the first module argument.
     */
    public final Provider<NotificationService> databaseProvider;

    /**
     * Supplies the Android Context, the second module argument.
     */
    public final Provider<Context> contextProvider;

    /**
     * Supplies the Storage, the third module argument.
     */
    public final Provider<Storage> sessionProvider;

    /**
     * Supplies the EventFlowProvider, the last module argument.
     */
    public final Provider<EventFlowProvider> settingsProvider;

    public LocalStoreFactory(ServiceModule module, Provider<NotificationService> databaseProvider, Provider<Context> contextProvider, Provider<Storage> sessionProvider, Provider<EventFlowProvider> settingsProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LocalStoreFactory create(ServiceModule module, Provider<NotificationService> databaseProvider, Provider<Context> contextProvider, Provider<Storage> sessionProvider, Provider<EventFlowProvider> settingsProvider) {
        return new LocalStoreFactory(module, databaseProvider, contextProvider, sessionProvider, settingsProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideTimerService(NotificationService, Context, Storage, EventFlowProvider)}
     */
    public static TimerService provideLocalStore(ServiceModule instance, NotificationService database, Context context, Storage session, EventFlowProvider settings) {
        // A null from provideTimerService raises NullPointerException here.
        return checkNotNullFromProvides(instance.provideTimerService(database, context, session, settings));
    }

    @Override
    public TimerService get() {
        // Providers are asked in argument order, NotificationService first and EventFlowProvider
        // last; a throw stops the remaining ones.
        return provideLocalStore(module, databaseProvider.get(), contextProvider.get(), sessionProvider.get(), settingsProvider.get());
    }
}
