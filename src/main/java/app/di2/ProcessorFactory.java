/*
 * Builds a LocalisationService from a Context, an Api, a ScreenInputs, a WorkerExecutor, a
 * MainExecutor and a Storage via ServiceModule.provideLocalisationService. get resolves all six
 * providers on every call and forwards them through the static provideProcessor, so no instance is
 * held between calls. Providers are paired by type: sessionProvider holds the Api, factoryProvider
 * the ScreenInputs, loaderProvider the WorkerExecutor, resolverProvider the MainExecutor and
 * configProvider the Storage.
 */
package app.di2;

import android.content.Context;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import app.prefs.Storage;
import app.ui.flow.ScreenInputs;
import strings.Api;
import strings.LocalisationService;

public final class ProcessorFactory implements dagger.internal.Factory<LocalisationService> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Api> sessionProvider;
    public final javax.inject.Provider<ScreenInputs> factoryProvider;
    /**
     * WorkerExecutor and MainExecutor sit in separate providers and reach the module in that
     * order, worker first.
     */
    public final javax.inject.Provider<WorkerExecutor> loaderProvider;
    public final javax.inject.Provider<MainExecutor> resolverProvider;
    public final javax.inject.Provider<Storage> configProvider;

    public ProcessorFactory(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Api> sessionProvider,
            javax.inject.Provider<ScreenInputs> factoryProvider, javax.inject.Provider<WorkerExecutor> loaderProvider,
            javax.inject.Provider<MainExecutor> resolverProvider, javax.inject.Provider<Storage> configProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.factoryProvider = factoryProvider;
        this.loaderProvider = loaderProvider;
        this.resolverProvider = resolverProvider;
        this.configProvider = configProvider;
    }

    public static ProcessorFactory create(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Api> sessionProvider, javax.inject.Provider<ScreenInputs> factoryProvider,
            javax.inject.Provider<WorkerExecutor> loaderProvider, javax.inject.Provider<MainExecutor> resolverProvider,
            javax.inject.Provider<Storage> configProvider) {
        // Only wraps the constructor; providers stay unresolved until get.
        return new ProcessorFactory(coreModule, contextProvider, sessionProvider, factoryProvider, loaderProvider,
                resolverProvider, configProvider);
    }

    /**
     * Parameter order mirrors coreModule.provideLocalisationService, so keep the two in step when adding
     * an input.
     */
    public static LocalisationService provideProcessor(ServiceModule coreModule, Context context, Api api,
            ScreenInputs screenInputs, WorkerExecutor workerExecutor, MainExecutor mainExecutor, Storage storage) {
        // A null LocalisationService from the module throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideLocalisationService(context, api, screenInputs, workerExecutor, mainExecutor, storage));
    }

    @Override // javax.inject.Provider
    public LocalisationService get() {
        // Arguments are evaluated left to right, so the Context provider is queried first and the
        // Storage provider last; each provider is queried once per call.
        return provideProcessor(coreModule, contextProvider.get(), sessionProvider.get(), factoryProvider.get(),
                loaderProvider.get(), resolverProvider.get(), configProvider.get());
    }
}
