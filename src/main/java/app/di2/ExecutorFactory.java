package app.di2;

import android.content.Context;
import app.playback.PlaybackViewModel;
import app.prefs.Storage;
import app.scenarios.ScenarioViewModel;
import analytics.events.EventFlowProvider;
import app.content.AbTestService;

/**
 * Produces the ScenarioViewModel. clientProvider supplies PlaybackViewModel, batchProvider
 * EventFlowProvider, configProvider Storage and keyProvider AbTestService.
 */
public final class ExecutorFactory implements P9.c_2<ScenarioViewModel> {
    public final ServiceModule coreModule;
    public final za.a_2<PlaybackViewModel> clientProvider;
    public final za.a_2<EventFlowProvider> batchProvider;
    public final za.a_2<Storage> configProvider;
    public final za.a_2<Context> contextProvider;
    public final za.a_2<AbTestService> keyProvider;

    public ExecutorFactory(ServiceModule coreModule, za.a_2<PlaybackViewModel> clientProvider,
            za.a_2<EventFlowProvider> batchProvider, za.a_2<Storage> configProvider,
            za.a_2<Context> contextProvider, za.a_2<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.clientProvider = clientProvider;
        this.batchProvider = batchProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
    }

    public static ExecutorFactory create(ServiceModule coreModule, za.a_2<PlaybackViewModel> clientProvider,
            za.a_2<EventFlowProvider> batchProvider, za.a_2<Storage> configProvider,
            za.a_2<Context> contextProvider, za.a_2<AbTestService> keyProvider) {
        return new ExecutorFactory(coreModule, clientProvider, batchProvider, configProvider, contextProvider, keyProvider);
    }

    /**
     * Context sits fourth here, after Storage, to match coreModule.scenarioViewModel. The other
     * ServiceModule factories take it first.
     */
    public static ScenarioViewModel provideExecutor(ServiceModule coreModule, PlaybackViewModel playbackViewModel,
            EventFlowProvider eventFlowProvider, Storage storage, Context context, AbTestService abTestService) {
        return P9.e_2.d(coreModule.scenarioViewModel(playbackViewModel, eventFlowProvider, storage, context, abTestService));
    }

    @Override // za.a_2
    public ScenarioViewModel get() {
        // All five providers are read on each call, in that order.
        return provideExecutor(coreModule, clientProvider.get(), batchProvider.get(), configProvider.get(),
                contextProvider.get(), keyProvider.get());
    }
}
