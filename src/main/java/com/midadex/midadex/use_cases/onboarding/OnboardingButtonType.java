/*
 * Actions the onboarding screen's top and bottom buttons can trigger.
 */
package com.midadex.midadex.use_cases.onboarding;

public enum OnboardingButtonType {
    continueButton,
    skip,
    allowLocation,
    allowGoogleFit,
    next
}
