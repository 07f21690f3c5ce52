/*
 * Wraps an ApiClient into an Api through NetworkModule.createServiceApi. It takes the same
 * ApiClient type as DefaultApiFactory, which ApiClientFactory2 produces; whether both get one
 * shared client depends on the provider passed in.
 */
package app.di2;

import io.swagger.client.ApiClient;
import strings.Api;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class SyncApiFactory implements Factory<Api> {
    public final NetworkModule module;

    public final Provider<ApiClient> apiClientProvider;

    public SyncApiFactory(NetworkModule module, Provider<ApiClient> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    public static SyncApiFactory create(NetworkModule module, Provider<ApiClient> apiClientProvider) {
        return new SyncApiFactory(module, apiClientProvider);
    }

    /**
     * Proxies {@link NetworkModule#createServiceApi(ApiClient)}
     */
    public static Api provideSyncApi(NetworkModule instance, ApiClient apiClient) {
        // A null Api becomes a NullPointerException.
        return checkNotNullFromProvides(instance.createServiceApi(apiClient));
    }

    @Override
    public Api get() {
        // The ApiClient provider is resolved on every call.
        return provideSyncApi(module, apiClientProvider.get());
    }
}
