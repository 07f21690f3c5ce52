/*
 * Each get call resolves the AbTestService and passes it to ServiceModule.provideOnboardingConfig
 * through the static provideParser, returning the OnboardingService without keeping it.
 */
package app.di2;

import onboarding.OnboardingService;
import app.content.AbTestService;

/**
 * Supplies the OnboardingService from coreModule.provideOnboardingConfig. Its only input is the
 * AbTestService in keyProvider.
 */
public final class ParserFactory implements dagger.internal.Factory<OnboardingService> {
    public final ServiceModule coreModule;
    public final javax.inject.Provider<AbTestService> keyProvider;

    public ParserFactory(ServiceModule coreModule, javax.inject.Provider<AbTestService> keyProvider) {
        this.coreModule = coreModule;
        this.keyProvider = keyProvider;
    }

    public static ParserFactory create(ServiceModule coreModule, javax.inject.Provider<AbTestService> keyProvider) {
        return new ParserFactory(coreModule, keyProvider);
    }

    public static OnboardingService provideParser(ServiceModule coreModule, AbTestService abTestService) {
        // A null from provideOnboardingConfig throws a NullPointerException instead of being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideOnboardingConfig(abTestService));
    }

    @Override // javax.inject.Provider
    public OnboardingService get() {
        // The provider is queried on every call; nothing here makes the OnboardingService a single
        // shared instance.
        return provideParser(coreModule, keyProvider.get());
    }
}
