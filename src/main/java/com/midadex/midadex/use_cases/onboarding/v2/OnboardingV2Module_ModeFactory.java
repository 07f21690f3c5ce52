/*
 * Supplies the AuthMode from OnboardingV2Module.mode() as a Dagger Factory, with get delegating to
 * the static mode helper.
 */
package com.midadex.midadex.use_cases.onboarding.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import signin.AuthMode;

public final class OnboardingV2Module_ModeFactory implements Factory<AuthMode> {
    private final OnboardingV2Module module;

    public OnboardingV2Module_ModeFactory(OnboardingV2Module module) {
        this.module = module;
    }

    public static OnboardingV2Module_ModeFactory create(OnboardingV2Module module) {
        return new OnboardingV2Module_ModeFactory(module);
    }

    public static AuthMode mode(OnboardingV2Module instance) {
        // Throws if the module's mode() returns null, so callers of get never receive a null
        // AuthMode.
        return Preconditions.checkNotNullFromProvides(instance.mode());
    }

    @Override
    public AuthMode get() {
        return mode(module);
    }
}
