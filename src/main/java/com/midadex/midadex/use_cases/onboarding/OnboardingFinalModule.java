/*
 * Has no fields or methods, only a public no-argument constructor.
 */
package com.midadex.midadex.use_cases.onboarding;

public final class OnboardingFinalModule {
    public OnboardingFinalModule() {
    }
}
