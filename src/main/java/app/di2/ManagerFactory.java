/*
 * Builds the PlaybackViewModel by passing a Storage, a UserProfileService, a MediaClient, an
 * AbTestService, a ScreenInputs and a MusicCatalog to ServiceModule.providePlaybackService. get
 * resolves the six providers in that order on every call and forwards their values through the
 * static provideManager, so no instance survives between calls.
 */
package app.di2;

import app.audio.MediaClient;
import app.playback.PlaybackViewModel;
import app.prefs.Storage;
import app.profile.UserProfileService;
import app.content.AbTestService;
import app.ui.flow.ScreenInputs;
import app.album.MusicCatalog;

public final class ManagerFactory implements dagger.internal.Factory<PlaybackViewModel> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<Storage> configProvider;
    public final javax.inject.Provider<UserProfileService> tokenProvider;
    /**
     * Holds the MediaClient provider; LoggerFactory is a factory for this type.
     */
    public final javax.inject.Provider<MediaClient> loggerProvider;
    public final javax.inject.Provider<AbTestService> keyProvider;
    /**
     * ScreenInputs and MusicCatalog come last in both the constructor and the module's parameter
     * order.
     */
    public final javax.inject.Provider<ScreenInputs> factoryProvider;
    public final javax.inject.Provider<MusicCatalog> policyProvider;

    public ManagerFactory(ServiceModule coreModule, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<UserProfileService> tokenProvider, javax.inject.Provider<MediaClient> loggerProvider,
            javax.inject.Provider<AbTestService> keyProvider, javax.inject.Provider<ScreenInputs> factoryProvider,
            javax.inject.Provider<MusicCatalog> policyProvider) {
        this.coreModule = coreModule;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.factoryProvider = factoryProvider;
        this.policyProvider = policyProvider;
    }

    public static ManagerFactory create(ServiceModule coreModule, javax.inject.Provider<Storage> configProvider,
            javax.inject.Provider<UserProfileService> tokenProvider, javax.inject.Provider<MediaClient> loggerProvider,
            javax.inject.Provider<AbTestService> keyProvider, javax.inject.Provider<ScreenInputs> factoryProvider,
            javax.inject.Provider<MusicCatalog> policyProvider) {
        // Only stores the seven references; nothing is resolved until get.
        return new ManagerFactory(coreModule, configProvider, tokenProvider, loggerProvider, keyProvider, factoryProvider, policyProvider);
    }

    public static PlaybackViewModel provideManager(ServiceModule coreModule, Storage storage,
            UserProfileService userProfileService, MediaClient mediaClient, AbTestService abTestService,
            ScreenInputs screenInputs, MusicCatalog musicCatalog) {
        // Parameter order follows providePlaybackService exactly, so adding an input means
        // changing this call, provideManager's signature and get together; a null result throws a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.providePlaybackService(storage, userProfileService, mediaClient, abTestService, screenInputs, musicCatalog));
    }

    @Override // javax.inject.Provider
    public PlaybackViewModel get() {
        // Providers are queried left to right: Storage, UserProfileService, MediaClient,
        // AbTestService, ScreenInputs, MusicCatalog.
        return provideManager(coreModule, configProvider.get(), tokenProvider.get(), loggerProvider.get(),
                keyProvider.get(), factoryProvider.get(), policyProvider.get());
    }
}
