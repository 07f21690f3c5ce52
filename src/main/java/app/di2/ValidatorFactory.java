package app.di2;

import app.pomodoro.PomodoroService;
import app.content.AbTestService;

/**
 * Supplies the PomodoroService from coreModule.pomodoroService. It takes only the AbTestService
 * held in keyProvider.
 */
public final class ValidatorFactory implements P9.c_2<PomodoroService> {
    public final ServiceModule coreModule;
    public final za.a_2<AbTestService> keyProvider;

    public ValidatorFactory(ServiceModule coreModule, za.a_2<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.keyProvider = keyProvider;
    }

    public static ValidatorFactory create(ServiceModule coreModule, za.a_2<AbTestService> keyProvider) {
        return new ValidatorFactory(coreModule, keyProvider);
    }

    public static PomodoroService provideValidator(ServiceModule coreModule, AbTestService abTestService) {
        return P9.e_2.d(coreModule.pomodoroService(abTestService));
    }

    @Override // za.a_2
    public PomodoroService get() {
        // keyProvider is queried anew on every call.
        return provideValidator(coreModule, keyProvider.get());
    }
}
