/*
 * Fills an OnboardingFinalController's injected members; the controller's inject obtains one and
 * passes itself.
 */
package com.midadex.midadex.use_cases.onboarding;

public interface OnboardingFinalInjector {
    void inject(OnboardingFinalController onboardingFinalController);
}
