/*
 * Supplies a HighlightsService by feeding a UserProfileService, a DefaultApi, a WorkerExecutor and
 * a MainExecutor into ServiceProviderModule.provideProfileSync. The get method resolves each
 * provider, then hands the four instances to the static provideApiClient, which also serves
 * callers that already hold them. No instance is kept here, so every get call asks the module
 * again.
 */
package app.di2;

import highlight.HighlightsService;
import app.profile.UserProfileService;
import app.presenter.MainExecutor;
import app.presenter.WorkerExecutor;
import io.swagger.client.api.DefaultApi;

public final class ApiClientFactory implements dagger.internal.Factory<HighlightsService> {
    public final ServiceProviderModule dataModule;
    public final javax.inject.Provider<UserProfileService> tokenProvider;
    public final javax.inject.Provider<DefaultApi> apiProvider;
    public final javax.inject.Provider<WorkerExecutor> loaderProvider;
    public final javax.inject.Provider<MainExecutor> resolverProvider;

    public ApiClientFactory(ServiceProviderModule dataModule, javax.inject.Provider<UserProfileService> tokenProvider,
            javax.inject.Provider<DefaultApi> apiProvider, javax.inject.Provider<WorkerExecutor> loaderProvider,
            javax.inject.Provider<MainExecutor> resolverProvider) {
        this.dataModule = dataModule;
        this.tokenProvider = tokenProvider;
        this.apiProvider = apiProvider;
        this.loaderProvider = loaderProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ApiClientFactory create(ServiceProviderModule dataModule, javax.inject.Provider<UserProfileService> tokenProvider,
            javax.inject.Provider<DefaultApi> apiProvider, javax.inject.Provider<WorkerExecutor> loaderProvider,
            javax.inject.Provider<MainExecutor> resolverProvider) {
        return new ApiClientFactory(dataModule, tokenProvider, apiProvider, loaderProvider, resolverProvider);
    }

    /**
     * Argument order matches provideProfileSync, and the result passes through checkNotNullFromProvides before it
     * is returned.
     */
    public static HighlightsService provideApiClient(ServiceProviderModule dataModule,
            UserProfileService userProfileService, DefaultApi api, WorkerExecutor workerExecutor,
            MainExecutor mainExecutor) {
        // A null from provideProfileSync makes checkNotNullFromProvides throw a
        // NullPointerException here instead of handing null to whatever requested the service.
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataModule.provideProfileSync(userProfileService, api, workerExecutor, mainExecutor));
    }

    @Override // javax.inject.Provider
    public HighlightsService get() {
        // Java evaluates the arguments left to right, so the providers are queried in the order
        // user profile, API, worker executor, main executor, and only then does the module run.
        return provideApiClient(dataModule, tokenProvider.get(), apiProvider.get(), loaderProvider.get(), resolverProvider.get());
    }
}
