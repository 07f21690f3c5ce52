package app.di2;

import android.content.Context;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import app.prefs.Storage;
import app.ui.flow.ScreenInputs;
import strings.Api;
import strings.LocalisationService;

/**
 * Creates the LocalisationService. The field names follow a different scheme from the types:
 * sessionProvider gives the Api, factoryProvider the ScreenInputs, loaderProvider the
 * WorkerExecutor and resolverProvider the MainExecutor.
 */
public final class ProcessorFactory implements P9.c_2<LocalisationService> {
    public final ServiceModule coreModule;
    public final za.a_2<Context> contextProvider;
    public final za.a_2<Api> sessionProvider;
    public final za.a_2<ScreenInputs> factoryProvider;
    public final za.a_2<WorkerExecutor> loaderProvider;
    public final za.a_2<MainExecutor> resolverProvider;
    public final za.a_2<Storage> configProvider;

    public ProcessorFactory(ServiceModule coreModule, za.a_2<Context> contextProvider, za.a_2<Api> sessionProvider,
            za.a_2<ScreenInputs> factoryProvider, za.a_2<WorkerExecutor> loaderProvider,
            za.a_2<MainExecutor> resolverProvider, za.a_2<Storage> configProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.factoryProvider = factoryProvider;
        this.loaderProvider = loaderProvider;
        this.resolverProvider = resolverProvider;
        this.configProvider = configProvider;
    }

    public static ProcessorFactory create(ServiceModule coreModule, za.a_2<Context> contextProvider,
            za.a_2<Api> sessionProvider, za.a_2<ScreenInputs> factoryProvider,
            za.a_2<WorkerExecutor> loaderProvider, za.a_2<MainExecutor> resolverProvider,
            za.a_2<Storage> configProvider) {
        return new ProcessorFactory(coreModule, contextProvider, sessionProvider, factoryProvider, loaderProvider,
                resolverProvider, configProvider);
    }

    /**
     * Parameter order mirrors coreModule.localisationService, so keep the two in step when adding
     * an input.
     */
    public static LocalisationService provideProcessor(ServiceModule coreModule, Context context, Api api,
            ScreenInputs screenInputs, WorkerExecutor workerExecutor, MainExecutor mainExecutor, Storage storage) {
        return P9.e_2.d(coreModule.localisationService(context, api, screenInputs, workerExecutor, mainExecutor, storage));
    }

    @Override // za.a_2
    public LocalisationService get() {
        // All six providers are read on each call, in the order of the module's parameters.
        return provideProcessor(coreModule, contextProvider.get(), sessionProvider.get(), factoryProvider.get(),
                loaderProvider.get(), resolverProvider.get(), configProvider.get());
    }
}
