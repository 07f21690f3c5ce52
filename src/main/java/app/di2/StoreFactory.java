package app.di2;

import android.content.Context;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import app.sensing.LocationSensor;

/**
 * Builds the LocationSensor through dataModule.provideLocationService from Context and both
 * executors. loaderProvider supplies WorkerExecutor and resolverProvider MainExecutor.
 */
public final class StoreFactory implements P9.c_2<LocationSensor> {
    public final ServiceProviderModule dataModule;
    public final za.a_2<Context> contextProvider;
    public final za.a_2<WorkerExecutor> loaderProvider;
    public final za.a_2<MainExecutor> resolverProvider;

    public StoreFactory(ServiceProviderModule dataModule, za.a_2<Context> contextProvider,
            za.a_2<WorkerExecutor> loaderProvider, za.a_2<MainExecutor> resolverProvider) {
        this.dataModule = dataModule;
        this.contextProvider = contextProvider;
        this.loaderProvider = loaderProvider;
        this.resolverProvider = resolverProvider;
    }

    public static StoreFactory create(ServiceProviderModule dataModule, za.a_2<Context> contextProvider,
            za.a_2<WorkerExecutor> loaderProvider, za.a_2<MainExecutor> resolverProvider) {
        return new StoreFactory(dataModule, contextProvider, loaderProvider, resolverProvider);
    }

    public static LocationSensor provideStore(ServiceProviderModule dataModule, Context context,
            WorkerExecutor workerExecutor, MainExecutor mainExecutor) {
        return P9.e_2.d(dataModule.provideLocationService(context, workerExecutor, mainExecutor));
    }

    @Override // za.a_2
    public LocationSensor get() {
        // Each call fetches Context and both executors anew. RepositoryFactory takes
        // LocationSensor as an input.
        return provideStore(dataModule, contextProvider.get(), loaderProvider.get(), resolverProvider.get());
    }
}
