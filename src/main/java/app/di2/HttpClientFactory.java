package app.di2;

import logging.LoggingInterceptor;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies LoggingInterceptor, one of the three interceptors that ApiClientFactory2 passes to
 * createApiClient.
 */
public final class HttpClientFactory implements Factory<LoggingInterceptor> {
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
    public static LoggingInterceptor provideHttpClient(NetworkModule instance) {
        // A null return throws NullPointerException.
        return checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }

    @Override
    public LoggingInterceptor get() {
        return provideHttpClient(module);
    }
}
