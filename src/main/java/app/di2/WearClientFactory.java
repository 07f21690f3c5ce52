/*
 * Builds a WearClient from nine inputs via ServiceModule.provideWearClient, one of them a Set of
 * WearCompanionChannel values. The StatusStringService input is the type SessionFactory produces,
 * and the UserProfileService input is the type RemoteDataSourceFactory produces. A single get()
 * can therefore run both of those chains. Nothing is cached, so every call resolves all nine
 * providers and asks the module again.
 */
package app.di2;

import android.content.Context;
import app.activity.HealthDataProcessor;
import app.alarm.AlarmEventsService;
import app.model.FreemiumService;
import app.playback.PlaybackViewModel;
import app.profile.UserProfileService;
import app.scenarios.ScenarioViewModel;
import app.status.StatusStringService;
import com.midadex.midadex.bl.wear.WearClient;
import java.util.Set;
import wear.companion.WearCompanionChannel;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class WearClientFactory implements Factory<WearClient> {
    public final ServiceModule module;

    /**
     * Supplies the Android Context, the first module argument.
     */
    public final Provider<Context> contextProvider;

    /**
     * Supplies the StatusStringService, the second module argument.
     */
    public final Provider<StatusStringService> ourDeviceProvider;

    /**
     * Supplies the UserProfileService, the third module argument.
     */
    public final Provider<UserProfileService> sessionProvider;

    /**
     * Supplies the PlaybackViewModel, the fourth module argument.
     */
    public final Provider<PlaybackViewModel> settingsProvider;

    /**
     * Supplies the ScenarioViewModel, the fifth module argument.
     */
    public final Provider<ScenarioViewModel> configProvider;

    /**
     * Supplies the AlarmEventsService, the sixth module argument.
     */
    public final Provider<AlarmEventsService> loggerProvider;

    /**
     * Supplies the whole Set<WearCompanionChannel> as one value; this factory passes the set
     * reference on as received and never looks inside it.
     */
    public final Provider<Set<WearCompanionChannel>> listenersProvider;

    /**
     * Supplies the HealthDataProcessor, the eighth module argument.
     */
    public final Provider<HealthDataProcessor> analyticsProvider;

    /**
     * Supplies the FreemiumService, the last module argument.
     */
    public final Provider<FreemiumService> storeProvider;

    public WearClientFactory(ServiceModule module, Provider<Context> contextProvider, Provider<StatusStringService> ourDeviceProvider, Provider<UserProfileService> sessionProvider, Provider<PlaybackViewModel> settingsProvider, Provider<ScenarioViewModel> configProvider, Provider<AlarmEventsService> loggerProvider, Provider<Set<WearCompanionChannel>> listenersProvider, Provider<HealthDataProcessor> analyticsProvider, Provider<FreemiumService> storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.ourDeviceProvider = ourDeviceProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.listenersProvider = listenersProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
    }

    public static WearClientFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<StatusStringService> ourDeviceProvider, Provider<UserProfileService> sessionProvider, Provider<PlaybackViewModel> settingsProvider, Provider<ScenarioViewModel> configProvider, Provider<AlarmEventsService> loggerProvider, Provider<Set<WearCompanionChannel>> listenersProvider, Provider<HealthDataProcessor> analyticsProvider, Provider<FreemiumService> storeProvider) {
        // Argument order must follow the constructor; the nine provider types differ, so a swap
        // fails to compile.
        return new WearClientFactory(module, contextProvider, ourDeviceProvider, sessionProvider, settingsProvider, configProvider, loggerProvider, listenersProvider, analyticsProvider, storeProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideWearClient(Context, StatusStringService, UserProfileService, PlaybackViewModel, ScenarioViewModel, AlarmEventsService, Set, HealthDataProcessor, FreemiumService)}
     */
    public static WearClient provideWearClient(ServiceModule instance, Context context, StatusStringService ourDevice, UserProfileService session, PlaybackViewModel settings, ScenarioViewModel config, AlarmEventsService logger, Set<WearCompanionChannel> listeners, HealthDataProcessor analytics, FreemiumService store) {
        // A null WearClient raises NullPointerException.
        return checkNotNullFromProvides(instance.provideWearClient(context, ourDevice, session, settings, config, logger, listeners, analytics, store));
    }

    @Override
    public WearClient get() {
        // Resolution runs left to right. ourDeviceProvider runs second and may build a
        // StatusStringService with its ten inputs before the UserProfileService provider is asked.
        return provideWearClient(module, contextProvider.get(), ourDeviceProvider.get(), sessionProvider.get(), settingsProvider.get(), configProvider.get(), loggerProvider.get(), listenersProvider.get(), analyticsProvider.get(), storeProvider.get());
    }
}
