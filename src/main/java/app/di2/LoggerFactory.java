package app.di2;

import android.content.Context;
import app.audio.MediaClient;

/**
 * Supplies the MediaClient from coreModule.mediaClient(context). This is the type that
 * ManagerFactory's loggerProvider field supplies.
 */
public final class LoggerFactory implements P9.c_2<MediaClient> {
    public final ServiceModule coreModule;
    public final za.a_2<Context> contextProvider;

    public LoggerFactory(ServiceModule coreModule, za.a_2<Context> contextProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
    }

    public static LoggerFactory create(ServiceModule coreModule, za.a_2<Context> contextProvider) {
        return new LoggerFactory(coreModule, contextProvider);
    }

    public static MediaClient provideLogger(ServiceModule coreModule, Context context) {
        return P9.e_2.d(coreModule.mediaClient(context));
    }

    @Override // za.a_2
    public MediaClient get() {
        // Context is read anew on each call.
        return provideLogger(coreModule, contextProvider.get());
    }
}
