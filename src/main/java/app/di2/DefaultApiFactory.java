/*
 * Wraps an ApiClient into a DefaultApi through NetworkModule.createDefaultApi. ApiClient is the
 * type ApiClientFactory2 produces. DefaultApi is the type RemoteDataSourceFactory and
 * WeatherServiceFactory take.
 */
package app.di2;

import io.swagger.client.ApiClient;
import io.swagger.client.api.DefaultApi;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class DefaultApiFactory implements Factory<DefaultApi> {
    public final NetworkModule module;

    public final Provider<ApiClient> apiClientProvider;

    public DefaultApiFactory(NetworkModule module, Provider<ApiClient> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    public static DefaultApiFactory create(NetworkModule module, Provider<ApiClient> apiClientProvider) {
        return new DefaultApiFactory(module, apiClientProvider);
    }

    /**
     * Proxies {@link NetworkModule#createDefaultApi(ApiClient)}
     */
    public static DefaultApi provideDefaultApi(NetworkModule instance, ApiClient apiClient) {
        // A null from the module throws NullPointerException.
        return checkNotNullFromProvides(instance.createDefaultApi(apiClient));
    }

    @Override
    public DefaultApi get() {
        // The ApiClient provider is resolved again on each call before the module is asked.
        return provideDefaultApi(module, apiClientProvider.get());
    }
}
