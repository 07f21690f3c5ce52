package app.di2;

import app.audio.MediaClient;
import app.playback.PlaybackViewModel;
import app.prefs.Storage;
import app.profile.UserProfileService;
import app.content.AbTestService;
import app.ui.flow.ScreenInputs;
import app.album.MusicCatalog;

/**
 * Builds PlaybackViewModel, which RepositoryFactory, ExecutorFactory, ObserverFactory,
 * ScannerFactory and ResolverFactory take as an input. configProvider supplies Storage,
 * tokenProvider UserProfileService, loggerProvider MediaClient, keyProvider AbTestService,
 * factoryProvider ScreenInputs and policyProvider MusicCatalog.
 */
public final class ManagerFactory implements P9.c_2<PlaybackViewModel> {
    public final ServiceModule coreModule;
    public final za.a_2<Storage> configProvider;
    public final za.a_2<UserProfileService> tokenProvider;
    public final za.a_2<MediaClient> loggerProvider;
    public final za.a_2<AbTestService> keyProvider;
    public final za.a_2<ScreenInputs> factoryProvider;
    public final za.a_2<MusicCatalog> policyProvider;

    public ManagerFactory(ServiceModule coreModule, za.a_2<Storage> configProvider,
            za.a_2<UserProfileService> tokenProvider, za.a_2<MediaClient> loggerProvider,
            za.a_2<AbTestService> keyProvider, za.a_2<ScreenInputs> factoryProvider,
            za.a_2<MusicCatalog> policyProvider) {
        this.coreModule = coreModule;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.factoryProvider = factoryProvider;
        this.policyProvider = policyProvider;
    }

    public static ManagerFactory create(ServiceModule coreModule, za.a_2<Storage> configProvider,
            za.a_2<UserProfileService> tokenProvider, za.a_2<MediaClient> loggerProvider,
            za.a_2<AbTestService> keyProvider, za.a_2<ScreenInputs> factoryProvider,
            za.a_2<MusicCatalog> policyProvider) {
        return new ManagerFactory(coreModule, configProvider, tokenProvider, loggerProvider, keyProvider, factoryProvider, policyProvider);
    }

    public static PlaybackViewModel provideManager(ServiceModule coreModule, Storage storage,
            UserProfileService userProfileService, MediaClient mediaClient, AbTestService abTestService,
            ScreenInputs screenInputs, MusicCatalog musicCatalog) {
        return P9.e_2.d(coreModule.playbackViewModel(storage, userProfileService, mediaClient, abTestService, screenInputs, musicCatalog));
    }

    @Override // za.a_2
    public PlaybackViewModel get() {
        // Six providers are read on each call. Whether the other factories share one
        // PlaybackViewModel depends on how their providers are supplied, not on this class.
        return provideManager(coreModule, configProvider.get(), tokenProvider.get(), loggerProvider.get(),
                keyProvider.get(), factoryProvider.get(), policyProvider.get());
    }
}
