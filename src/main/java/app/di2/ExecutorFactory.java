/*
 * Builds a ScenarioViewModel by passing a PlaybackViewModel, an EventFlowProvider, a Storage, a
 * Context and an AbTestService to ServiceModule.provideScenariosService. get resolves all five
 * providers on each call and routes their values through the static provideExecutor, so nothing is
 * kept between calls. Provider fields are matched by type: clientProvider holds the
 * PlaybackViewModel, batchProvider the EventFlowProvider, configProvider the Storage and
 * keyProvider the AbTestService.
 */
package app.di2;

import android.content.Context;
import app.playback.PlaybackViewModel;
import app.prefs.Storage;
import app.scenarios.ScenarioViewModel;
import analytics.events.EventFlowProvider;
import app.content.AbTestService;

public final class ExecutorFactory implements dagger.internal.Factory<ScenarioViewModel> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<PlaybackViewModel> clientProvider;
    public final javax.inject.Provider<EventFlowProvider> batchProvider;
    public final javax.inject.Provider<Storage> configProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AbTestService> keyProvider;

    public ExecutorFactory(ServiceModule coreModule, javax.inject.Provider<PlaybackViewModel> clientProvider,
            javax.inject.Provider<EventFlowProvider> batchProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.clientProvider = clientProvider;
        this.batchProvider = batchProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
    }

    public static ExecutorFactory create(ServiceModule coreModule, javax.inject.Provider<PlaybackViewModel> clientProvider,
            javax.inject.Provider<EventFlowProvider> batchProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AbTestService> keyProvider) {
        // Only wraps the constructor; none of the providers is resolved until get is called.
        return new ExecutorFactory(coreModule, clientProvider, batchProvider, configProvider, contextProvider, keyProvider);
    }

    /**
     * Context sits fourth here, after Storage, to match coreModule.provideScenariosService. The other
     * ServiceModule factories take it first.
     */
    public static ScenarioViewModel provideExecutor(ServiceModule coreModule, PlaybackViewModel playbackViewModel,
            EventFlowProvider eventFlowProvider, Storage storage, Context context, AbTestService abTestService) {
        // A null ScenarioViewModel from the module triggers a NullPointerException instead of
        // being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideScenariosService(playbackViewModel, eventFlowProvider, storage, context, abTestService));
    }

    @Override // javax.inject.Provider
    public ScenarioViewModel get() {
        // Arguments are evaluated left to right, so contextProvider is queried after
        // configProvider and before keyProvider, matching the module's parameter order.
        return provideExecutor(coreModule, clientProvider.get(), batchProvider.get(), configProvider.get(),
                contextProvider.get(), keyProvider.get());
    }
}
