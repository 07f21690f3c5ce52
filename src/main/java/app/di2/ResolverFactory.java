package app.di2;

import android.content.Context;
import app.playback.PlaybackViewModel;
import app.prefs.Storage;
import app.sony.AutoPlayManager;
import permission.PermissionManager;

/**
 * Builds the AutoPlayManager through coreModule.autoPlayManager. clientProvider supplies
 * PlaybackViewModel, configProvider Storage and routerProvider the PermissionManager.
 */
public final class ResolverFactory implements P9.c_2<AutoPlayManager> {
    public final ServiceModule coreModule;
    public final za.a_2<Context> contextProvider;
    public final za.a_2<PlaybackViewModel> clientProvider;
    public final za.a_2<Storage> configProvider;
    public final za.a_2<PermissionManager> routerProvider;

    public ResolverFactory(ServiceModule coreModule, za.a_2<Context> contextProvider,
            za.a_2<PlaybackViewModel> clientProvider, za.a_2<Storage> configProvider,
            za.a_2<PermissionManager> routerProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.routerProvider = routerProvider;
    }

    public static ResolverFactory create(ServiceModule coreModule, za.a_2<Context> contextProvider,
            za.a_2<PlaybackViewModel> clientProvider, za.a_2<Storage> configProvider,
            za.a_2<PermissionManager> routerProvider) {
        return new ResolverFactory(coreModule, contextProvider, clientProvider, configProvider, routerProvider);
    }

    public static AutoPlayManager provideResolver(ServiceModule coreModule, Context context,
            PlaybackViewModel playbackViewModel, Storage storage, PermissionManager permissionManager) {
        // Argument order mirrors autoPlayManager, with Context first and PermissionManager last.
        return P9.e_2.d(coreModule.autoPlayManager(context, playbackViewModel, storage, permissionManager));
    }

    @Override // za.a_2
    public AutoPlayManager get() {
        // All four providers are read on each call, and the result is not stored.
        return provideResolver(coreModule, contextProvider.get(), clientProvider.get(), configProvider.get(), routerProvider.get());
    }
}
