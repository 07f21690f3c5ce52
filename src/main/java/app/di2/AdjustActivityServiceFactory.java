/*
 * Builds an AdjustActivityService on demand by resolving four providers and passing their values
 * to ActivityModule.createAdjustActivityService. get() is the Factory-interface path.
 * provideAdjustActivityService is the static path that takes values already resolved, and both
 * paths end in the same module call. No result is kept between calls, so whether callers share one
 * instance depends only on what the module method returns.
 */
package app.di2;

import app.billing.StoreService;
import app.prefs.Storage;
import app.ui.flow.ScreenEvents;
import com.midadex.midadex.common.analytics.AdjustActivityService;
import com.midadex.midadex.common.analytics.AdjustService;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class AdjustActivityServiceFactory implements Factory<AdjustActivityService> {
    /**
     * Module instance whose createAdjustActivityService does the construction; it is fixed when
     * the factory is built.
     */
    public final ActivityModule module;

    public final Provider<AdjustService> adjustServiceProvider;

    /**
     * Supplies the Storage, the second module argument.
     */
    public final Provider<Storage> sessionProvider;

    public final Provider<ScreenEvents> trackerProvider;

    /**
     * Supplies the StoreService, the type AnalyticsServiceFactory produces.
     */
    public final Provider<StoreService> settingsProvider;

    public AdjustActivityServiceFactory(ActivityModule module, Provider<AdjustService> adjustServiceProvider, Provider<Storage> sessionProvider, Provider<ScreenEvents> trackerProvider, Provider<StoreService> settingsProvider) {
        this.module = module;
        this.adjustServiceProvider = adjustServiceProvider;
        this.sessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AdjustActivityServiceFactory create(ActivityModule module, Provider<AdjustService> adjustServiceProvider, Provider<Storage> sessionProvider, Provider<ScreenEvents> trackerProvider, Provider<StoreService> settingsProvider) {
        return new AdjustActivityServiceFactory(module, adjustServiceProvider, sessionProvider, trackerProvider, settingsProvider);
    }

    /**
     * Proxies {@link ActivityModule#createAdjustActivityService(AdjustService, Storage, ScreenEvents, StoreService)}
     */
    public static AdjustActivityService provideAdjustActivityService(ActivityModule instance, AdjustService adjustService, Storage session, ScreenEvents tracker, StoreService settings) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // caller never receives null from here.
        return checkNotNullFromProvides(instance.createAdjustActivityService(adjustService, session, tracker, settings));
    }

    @Override
    public AdjustActivityService get() {
        // Java evaluates these arguments left to right, so the four providers are asked in this
        // order on every call; if one throws, the later ones are not asked.
        return provideAdjustActivityService(module, adjustServiceProvider.get(), sessionProvider.get(), trackerProvider.get(), settingsProvider.get());
    }
}
