/*
 * Each get call resolves the AbTestService and passes it through the static provideValidator to
 * ServiceModule.providePomodoroService, returning the PomodoroService without keeping it.
 */
package app.di2;

import app.pomodoro.PomodoroService;
import app.content.AbTestService;

/**
 * Supplies the PomodoroService from coreModule.providePomodoroService. It takes only the AbTestService
 * held in keyProvider.
 */
public final class ValidatorFactory implements dagger.internal.Factory<PomodoroService> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<AbTestService> keyProvider;

    public ValidatorFactory(ServiceModule coreModule, javax.inject.Provider<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.keyProvider = keyProvider;
    }

    public static ValidatorFactory create(ServiceModule coreModule, javax.inject.Provider<AbTestService> keyProvider) {
        return new ValidatorFactory(coreModule, keyProvider);
    }

    public static PomodoroService provideValidator(ServiceModule coreModule, AbTestService abTestService) {
        // A null PomodoroService from the module throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.providePomodoroService(abTestService));
    }

    @Override // javax.inject.Provider
    public PomodoroService get() {
        // keyProvider is queried anew on every call; nothing in this class makes the service a
        // single shared instance.
        return provideValidator(coreModule, keyProvider.get());
    }
}
