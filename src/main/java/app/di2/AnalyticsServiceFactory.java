/*
 * Builds a StoreService from a BillingClient, a WorkerExecutor and a MainExecutor via
 * ActivityModule.createStoreService. The two executors are the types ClockFactory and
 * DispatcherFactory produce. The result is the type AdjustActivityServiceFactory takes.
 */
package app.di2;

import app.billing.StoreService;
import app.billing2.BillingClient;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class AnalyticsServiceFactory implements Factory<StoreService> {
    public final ActivityModule module;

    public final Provider<BillingClient> configProvider;

    /**
     * Supplies the WorkerExecutor passed as the second module argument.
     */
    public final Provider<WorkerExecutor> sessionProvider;

    /**
     * Supplies the MainExecutor passed as the third module argument.
     */
    public final Provider<MainExecutor> settingsProvider;

    public AnalyticsServiceFactory(ActivityModule module, Provider<BillingClient> configProvider, Provider<WorkerExecutor> sessionProvider, Provider<MainExecutor> settingsProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AnalyticsServiceFactory create(ActivityModule module, Provider<BillingClient> configProvider, Provider<WorkerExecutor> sessionProvider, Provider<MainExecutor> settingsProvider) {
        return new AnalyticsServiceFactory(module, configProvider, sessionProvider, settingsProvider);
    }

    /**
     * Proxies {@link ActivityModule#createStoreService(BillingClient, WorkerExecutor, MainExecutor)}
     */
    public static StoreService provideAnalyticsService(ActivityModule instance, BillingClient config, WorkerExecutor session, MainExecutor settings) {
        // A null from createStoreService becomes a NullPointerException here instead of reaching
        // the caller.
        return checkNotNullFromProvides(instance.createStoreService(config, session, settings));
    }

    @Override
    public StoreService get() {
        // Each call resolves all three providers again and asks the module for a result; nothing
        // is cached here.
        return provideAnalyticsService(module, configProvider.get(), sessionProvider.get(), settingsProvider.get());
    }
}
