/*
 * Assembles an ApiClient from three interceptors through NetworkModule.createApiClient. The
 * logging and gzip interceptors are the types HttpClientFactory and ClientConfigFactory produce.
 * The ApiClient returned is the type DefaultApiFactory and SyncApiFactory consume.
 */
package app.di2;

import app.network2.AuthHeaderInterceptor;
import app.network2.GzipRequestInterceptor;
import io.swagger.client.ApiClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ApiClientFactory2 implements Factory<ApiClient> {
    public final NetworkModule module;

    /**
     * Supplies the AuthHeaderInterceptor, the first module argument.
     */
    public final Provider<AuthHeaderInterceptor> configProvider;

    public final Provider<HttpLoggingInterceptor> loggerProvider;

    /**
     * Supplies the GzipRequestInterceptor, the third module argument.
     */
    public final Provider<GzipRequestInterceptor> interceptorProvider;

    public ApiClientFactory2(NetworkModule module, Provider<AuthHeaderInterceptor> configProvider, Provider<HttpLoggingInterceptor> loggerProvider, Provider<GzipRequestInterceptor> interceptorProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.interceptorProvider = interceptorProvider;
    }

    /**
     * Proxies {@link NetworkModule#createApiClient(AuthHeaderInterceptor, HttpLoggingInterceptor, GzipRequestInterceptor)}
     */
    public static ApiClient provideApiClient(NetworkModule instance, AuthHeaderInterceptor config0, HttpLoggingInterceptor logger, GzipRequestInterceptor interceptor) {
        // A null ApiClient from the module is rejected with a NullPointerException.
        return checkNotNullFromProvides(instance.createApiClient(config0, logger, interceptor));
    }

    public static ApiClientFactory2 create(NetworkModule module, Provider<AuthHeaderInterceptor> configProvider, Provider<HttpLoggingInterceptor> loggerProvider, Provider<GzipRequestInterceptor> interceptorProvider) {
        return new ApiClientFactory2(module, configProvider, loggerProvider, interceptorProvider);
    }

    @Override
    public ApiClient get() {
        // Providers are resolved left to right: auth, then logging, then gzip. The three types
        // differ, so passing them in the wrong order fails to compile.
        return provideApiClient(module, configProvider.get(), loggerProvider.get(), interceptorProvider.get());
    }
}
