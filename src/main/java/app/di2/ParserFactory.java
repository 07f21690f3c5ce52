package app.di2;

import onboarding.OnboardingService;
import app.content.AbTestService;

/**
 * Supplies the OnboardingService from coreModule.onboardingService. Its only input is the
 * AbTestService in keyProvider.
 */
public final class ParserFactory implements P9.c_2<OnboardingService> {
    public final ServiceModule coreModule;
    public final za.a_2<AbTestService> keyProvider;

    public ParserFactory(ServiceModule coreModule, za.a_2<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.keyProvider = keyProvider;
    }

    public static ParserFactory create(ServiceModule coreModule, za.a_2<AbTestService> keyProvider) {
        return new ParserFactory(coreModule, keyProvider);
    }

    public static OnboardingService provideParser(ServiceModule coreModule, AbTestService abTestService) {
        return P9.e_2.d(coreModule.onboardingService(abTestService));
    }

    @Override // za.a_2
    public OnboardingService get() {
        // Reads keyProvider anew on every call.
        return provideParser(coreModule, keyProvider.get());
    }
}
