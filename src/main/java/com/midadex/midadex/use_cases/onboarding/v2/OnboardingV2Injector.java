package com.midadex.midadex.use_cases.onboarding.v2;

import org.jetbrains.annotations.NotNull;

/**
 * Fills a controller's injected fields. The controller must not be null.
 */
public interface OnboardingV2Injector {
    void inject(@NotNull OnboardingV2Controller controller);
}
