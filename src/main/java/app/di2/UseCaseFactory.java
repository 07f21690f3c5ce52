/*
 * Builds a TutorialFeature from an AbTestService, a StateSource, a Storage, a PermissionManager,
 * an Android Context, a MusicCatalog and a PomodoroService via
 * ServiceModule.provideTutorialService. The static provideUseCase takes the seven values directly,
 * so a caller holding them can skip the providers. Only the result is null-checked; the inputs go
 * to the module as resolved.
 */
package app.di2;

import android.content.Context;
import analytics.events.StateSource;
import app.album.MusicCatalog;
import app.content.AbTestService;
import app.pomodoro.PomodoroService;
import app.prefs.Storage;
import permission.PermissionManager;
import tutorial.TutorialFeature;
import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Supplies TutorialFeature from seven dependencies via ServiceModule.provideTutorialService. Nothing is
 * cached, so each get() resolves all seven and calls the module again.
 */
public final class UseCaseFactory implements Factory<TutorialFeature> {
    /**
     * Module instance that performs the construction.
     */
    public final ServiceModule module;

    /**
     * Supplies the AbTestService, the first module argument.
     */
    public final Provider<AbTestService> repositoryProvider;

    /**
     * Supplies the StateSource, the second module argument.
     */
    public final Provider<StateSource> settingsProvider;

    /**
     * Supplies the Storage, the third module argument.
     */
    public final Provider<Storage> sessionProvider;

    /**
     * Supplies the PermissionManager, the fourth module argument.
     */
    public final Provider<PermissionManager> storeProvider;

    /**
     * Supplies the Android Context, the fifth module argument.
     */
    public final Provider<Context> contextProvider;

    /**
     * Supplies the MusicCatalog, the sixth module argument.
     */
    public final Provider<MusicCatalog> loggerProvider;

    /**
     * Supplies the PomodoroService, the last module argument.
     */
    public final Provider<PomodoroService> trackerProvider;

    public UseCaseFactory(ServiceModule module, Provider<AbTestService> repositoryProvider, Provider<StateSource> settingsProvider, Provider<Storage> sessionProvider, Provider<PermissionManager> storeProvider, Provider<Context> contextProvider, Provider<MusicCatalog> loggerProvider, Provider<PomodoroService> trackerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.trackerProvider = trackerProvider;
    }

    public static UseCaseFactory create(ServiceModule module, Provider<AbTestService> repositoryProvider, Provider<StateSource> settingsProvider, Provider<Storage> sessionProvider, Provider<PermissionManager> storeProvider, Provider<Context> contextProvider, Provider<MusicCatalog> loggerProvider, Provider<PomodoroService> trackerProvider) {
        // All seven provider types differ, so a change of argument order fails to compile.
        return new UseCaseFactory(module, repositoryProvider, settingsProvider, sessionProvider, storeProvider, contextProvider, loggerProvider, trackerProvider);
    }

    /**
     * Proxies {@link ServiceModule#provideTutorialService(AbTestService, StateSource, Storage, PermissionManager, Context, MusicCatalog, PomodoroService)}
     */
    public static TutorialFeature provideUseCase(ServiceModule instance, AbTestService repository, StateSource settings, Storage session, PermissionManager store, Context context, MusicCatalog logger, PomodoroService tracker) {
        // A null TutorialFeature becomes a NullPointerException.
        return checkNotNullFromProvides(instance.provideTutorialService(repository, settings, session, store, context, logger, tracker));
    }

    @Override
    public TutorialFeature get() {
        // Providers are resolved in argument order, AbTestService first and PomodoroService last;
        // a throw stops the remaining ones.
        return provideUseCase(module, repositoryProvider.get(), settingsProvider.get(), sessionProvider.get(), storeProvider.get(), contextProvider.get(), loggerProvider.get(), trackerProvider.get());
    }
}
