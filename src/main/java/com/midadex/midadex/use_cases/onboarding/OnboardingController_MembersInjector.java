/*
 * Fills an OnboardingController's injected fields from two Providers. injectMembers sets the
 * context field and then the presenter, and a new value is fetched from each Provider on every
 * call. injectPresenter is static so the presenter can be set on its own.
 */
package com.midadex.midadex.use_cases.onboarding;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingController_MembersInjector implements MembersInjector<OnboardingController> {
    private final Provider<Context> contextProvider;
    private final Provider<OnboardingPresenter> presenterProvider;

    public OnboardingController_MembersInjector(Provider<Context> contextProvider, Provider<OnboardingPresenter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Factory that only wraps the two Providers; no values are fetched until injectMembers runs.
     */
    public static MembersInjector<OnboardingController> create(Provider<Context> contextProvider, Provider<OnboardingPresenter> presenterProvider) {
        return new OnboardingController_MembersInjector(contextProvider, presenterProvider);
    }

    public final void injectMembers(OnboardingController onboardingController) {
        // Writes the context field directly, so it must be visible from this package.
        onboardingController.context = (Context) this.contextProvider.get();
        injectPresenter(onboardingController, (OnboardingPresenter) this.presenterProvider.get());
    }

    public static void injectPresenter(OnboardingController onboardingController, OnboardingPresenter onboardingPresenter) {
        onboardingController.presenter = onboardingPresenter;
    }
}
