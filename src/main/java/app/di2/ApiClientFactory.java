package app.di2;

import highlight.HighlightsService;
import app.profile.UserProfileService;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import io.swagger.client.api.DefaultApi;

/**
 * Produces the HighlightsService through dataModule.provideProfileSync. tokenProvider supplies
 * UserProfileService, apiProvider the swagger DefaultApi, loaderProvider WorkerExecutor and
 * resolverProvider MainExecutor.
 */
public final class ApiClientFactory implements P9.c_2<HighlightsService> {
    public final ServiceProviderModule dataModule;
    public final za.a_2<UserProfileService> tokenProvider;
    public final za.a_2<DefaultApi> apiProvider;
    public final za.a_2<WorkerExecutor> loaderProvider;
    public final za.a_2<MainExecutor> resolverProvider;

    public ApiClientFactory(ServiceProviderModule dataModule, za.a_2<UserProfileService> tokenProvider,
            za.a_2<DefaultApi> apiProvider, za.a_2<WorkerExecutor> loaderProvider,
            za.a_2<MainExecutor> resolverProvider) {
        this.dataModule = dataModule;
        this.tokenProvider = tokenProvider;
        this.apiProvider = apiProvider;
        this.loaderProvider = loaderProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ApiClientFactory create(ServiceProviderModule dataModule, za.a_2<UserProfileService> tokenProvider,
            za.a_2<DefaultApi> apiProvider, za.a_2<WorkerExecutor> loaderProvider,
            za.a_2<MainExecutor> resolverProvider) {
        return new ApiClientFactory(dataModule, tokenProvider, apiProvider, loaderProvider, resolverProvider);
    }

    /**
     * Argument order matches provideProfileSync, and the result passes through P9.e_2.d before it
     * is returned.
     */
    public static HighlightsService provideApiClient(ServiceProviderModule dataModule,
            UserProfileService userProfileService, DefaultApi api, WorkerExecutor workerExecutor,
            MainExecutor mainExecutor) {
        return P9.e_2.d(dataModule.provideProfileSync(userProfileService, api, workerExecutor, mainExecutor));
    }

    @Override // za.a_2
    public HighlightsService get() {
        // Reads all four providers on every call and keeps no result.
        return provideApiClient(dataModule, tokenProvider.get(), apiProvider.get(), loaderProvider.get(), resolverProvider.get());
    }
}
