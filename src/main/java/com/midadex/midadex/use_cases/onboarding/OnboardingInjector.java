/*
 * Declares one call that fills an OnboardingController's injected members.
 */
package com.midadex.midadex.use_cases.onboarding;

public interface OnboardingInjector {
    void inject(OnboardingController onboardingController);
}
