/*
 * Supplies a TimeFormatter by calling AppModule.provideTimeProvider with no other inputs; get and
 * the static provideClient both end in that single module call.
 */
package app.di2;

import util.TimeFormatter;

public final class ClientFactory implements dagger.internal.Factory<TimeFormatter> {
    public final AppModule serviceModule;

    public ClientFactory(AppModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    public static ClientFactory create(AppModule serviceModule) {
        return new ClientFactory(serviceModule);
    }

    public static TimeFormatter provideClient(AppModule serviceModule) {
        // A null result throws a NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideTimeProvider());
    }

    @Override // javax.inject.Provider
    public TimeFormatter get() {
        return provideClient(serviceModule);
    }
}
