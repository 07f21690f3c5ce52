/*
 * Builds an AutoPlayManager from a Context, a PlaybackViewModel, a Storage and a PermissionManager
 * through ServiceModule.providePlaybackLauncher. get resolves the four providers on every call and
 * passes them through the static provideResolver, which callers holding the instances can use
 * directly. Nothing is cached, so each get asks the module again.
 */
package app.di2;

import android.content.Context;
import app.playback.PlaybackViewModel;
import app.prefs.Storage;
import app.sony.AutoPlayManager;
import permission.PermissionManager;

/**
 * Builds the AutoPlayManager through coreModule.providePlaybackLauncher. clientProvider supplies
 * PlaybackViewModel, configProvider Storage and routerProvider the PermissionManager.
 */
public final class ResolverFactory implements dagger.internal.Factory<AutoPlayManager> {
    public final ServiceModule coreModule;
    /**
     * Context comes first here, ahead of the PlaybackViewModel, matching providePlaybackLauncher.
     */
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<PlaybackViewModel> clientProvider;
    public final javax.inject.Provider<Storage> configProvider;
    public final javax.inject.Provider<PermissionManager> routerProvider;

    public ResolverFactory(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<PlaybackViewModel> clientProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<PermissionManager> routerProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.routerProvider = routerProvider;
    }

    public static ResolverFactory create(ServiceModule coreModule, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<PlaybackViewModel> clientProvider, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<PermissionManager> routerProvider) {
        // Stores the providers unresolved; resolution waits for get.
        return new ResolverFactory(coreModule, contextProvider, clientProvider, configProvider, routerProvider);
    }

    public static AutoPlayManager provideResolver(ServiceModule coreModule, Context context,
            PlaybackViewModel playbackViewModel, Storage storage, PermissionManager permissionManager) {
        // A null AutoPlayManager from the module throws a NullPointerException rather than being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.providePlaybackLauncher(context, playbackViewModel, storage, permissionManager));
    }

    @Override // javax.inject.Provider
    public AutoPlayManager get() {
        // Resolves contextProvider, clientProvider, configProvider and routerProvider in that
        // order, once each per call.
        return provideResolver(coreModule, contextProvider.get(), clientProvider.get(), configProvider.get(), routerProvider.get());
    }
}
