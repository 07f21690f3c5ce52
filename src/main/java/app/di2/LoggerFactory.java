/*
 * Resolves a Context on each get call and hands it to ServiceModule.provideMediaClient through the
 * static provideLogger, returning the MediaClient without caching it.
 */
package app.di2;

import android.content.Context;
import app.audio.MediaClient;

/**
 * Supplies the MediaClient from coreModule.provideMediaClient(context). This is the type that
 * ManagerFactory's loggerProvider field supplies.
 */
public final class LoggerFactory implements dagger.internal.Factory<MediaClient> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<Context> contextProvider;

    public LoggerFactory(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
    }

    public static LoggerFactory create(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider) {
        return new LoggerFactory(coreModule, contextProvider);
    }

    public static MediaClient provideLogger(ServiceModule coreModule, Context context) {
        // A null MediaClient from the module throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideMediaClient(context));
    }

    @Override // javax.inject.Provider
    public MediaClient get() {
        // Each call asks the module again; nothing in this class makes the MediaClient a single
        // shared instance.
        return provideLogger(coreModule, contextProvider.get());
    }
}
