/*
 * Supplies a GzipRequestInterceptor by calling NetworkModule.provideGzipInterceptor, which takes
 * no inputs; ApiClientFactory2 takes this type as its third interceptor.
 */
package app.di2;

import app.network2.GzipRequestInterceptor;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ClientConfigFactory implements Factory<GzipRequestInterceptor> {
    public final NetworkModule module;

    public ClientConfigFactory(NetworkModule module) {
        this.module = module;
    }

    public static ClientConfigFactory create(NetworkModule module) {
        return new ClientConfigFactory(module);
    }

    /**
     * Proxies {@link NetworkModule#provideGzipInterceptor()}
     */
    public static GzipRequestInterceptor provideClientConfig(NetworkModule instance) {
        // A null result raises NullPointerException instead of being returned.
        return checkNotNullFromProvides(instance.provideGzipInterceptor());
    }

    @Override
    public GzipRequestInterceptor get() {
        // Calls the module afresh on every get(); no instance is held here.
        return provideClientConfig(module);
    }
}
