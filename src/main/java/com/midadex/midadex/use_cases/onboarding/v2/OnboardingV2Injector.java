/*
 * Declares a Dagger subcomponent, built from the two onboarding modules, whose inject call fills
 * an OnboardingV2Controller's fields.
 */
package com.midadex.midadex.use_cases.onboarding.v2;

import dagger.Subcomponent;
import org.jetbrains.annotations.NotNull;

@Subcomponent(modules = {OnboardingV2Module.class, OnboardingV2AuthModule.class})
public interface OnboardingV2Injector {
    void inject(@NotNull OnboardingV2Controller controller);
}
