/*
 * Dagger factory for OnboardingPresenter: get and provideInstance build a new presenter on every
 * call from a PermissionManager taken from the provider, and newOnboardingPresenter builds one
 * from a PermissionManager given directly.
 */
package com.midadex.midadex.use_cases.onboarding;

import com.midadex.midadex.common.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
    private final Provider<PermissionManager> permissionsProvider;

    public OnboardingPresenter_Factory(Provider<PermissionManager> permissionsProvider) {
        this.permissionsProvider = permissionsProvider;
    }

    public OnboardingPresenter get() {
        return provideInstance(this.permissionsProvider);
    }

    public static OnboardingPresenter provideInstance(Provider<PermissionManager> permissionsProvider) {
        return new OnboardingPresenter(permissionsProvider.get());
    }

    /**
     * Only stores the provider; nothing is built until get is called.
     */
    public static OnboardingPresenter_Factory create(Provider<PermissionManager> permissionsProvider) {
        return new OnboardingPresenter_Factory(permissionsProvider);
    }

    public static OnboardingPresenter newOnboardingPresenter(PermissionManager permissions) {
        return new OnboardingPresenter(permissions);
    }
}
