package app.di2;

import util.TimeFormatter;

/**
 * The TimeFormatter comes from AppModule.provideTimeProvider(). There are no provider fields, so
 * get() needs only the module.
 */
public final class ClientFactory implements P9.c_2<TimeFormatter> {
    public final AppModule serviceModule;

    public ClientFactory(AppModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    public static ClientFactory create(AppModule serviceModule) {
        return new ClientFactory(serviceModule);
    }

    public static TimeFormatter provideClient(AppModule serviceModule) {
        return P9.e_2.d(serviceModule.provideTimeProvider());
    }

    @Override // za.a_2
    public TimeFormatter get() {
        return provideClient(serviceModule);
    }
}
