/*
 * Supplies an HttpLoggingInterceptor straight from NetworkModule.provideLoggingInterceptor, which
 * takes no inputs.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies HttpLoggingInterceptor, one of the three interceptors that ApiClientFactory2 passes to
 * createApiClient.
 */
public final class HttpClientFactory implements Factory<HttpLoggingInterceptor> {
    /**
     * Module instance that the interceptor is obtained from.
     */
    public final NetworkModule module;

    public HttpClientFactory(NetworkModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(NetworkModule module) {
        return new HttpClientFactory(module);
    }

    /**
     * Proxies {@link NetworkModule#provideLoggingInterceptor()}
     */
    public static HttpLoggingInterceptor provideHttpClient(NetworkModule instance) {
        // checkNotNullFromProvides turns a null interceptor into a NullPointerException.
        return checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Each get() calls the module again; whether that gives one shared interceptor or a new
        // one is decided by the module.
        return provideHttpClient(module);
    }
}
