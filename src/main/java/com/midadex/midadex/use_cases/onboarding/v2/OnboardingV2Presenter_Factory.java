/*
 * Builds OnboardingV2Presenter objects for Dagger from six dependency providers. The constructor
 * or create keeps the providers. get asks each provider for one value and passes the results to
 * newInstance, which calls the presenter's constructor. Code that already holds the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.midadex.midadex.use_cases.onboarding.v2;

import app.presenter.StringResolver;

import permission.PermissionManager;

import dagger.internal.Factory;

import analytics.events.StateSource;

import app.profile.UserProfileService;

import onboarding.OnboardingService;

import app.prefs.Storage;

import javax.inject.Provider;

public final class OnboardingV2Presenter_Factory implements Factory<OnboardingV2Presenter> {
    private final Provider<StateSource> eventServiceProvider;

    private final Provider<OnboardingService> onboardingServiceProvider;

    private final Provider<PermissionManager> permissionsProvider;

    private final Provider<StringResolver> stringResolverProvider;

    private final Provider<Storage> storageProvider;

    private final Provider<UserProfileService> userProfileServiceProvider;

    /**
     * The fields are declared in alphabetical order, but this parameter order matches newInstance
     * and the presenter's constructor, and create passes its arguments in the same order.
     */
    public OnboardingV2Presenter_Factory(Provider<PermissionManager> permissionsProvider,
                                         Provider<StateSource> eventServiceProvider,
                                         Provider<StringResolver> stringResolverProvider,
                                         Provider<UserProfileService> userProfileServiceProvider, Provider<OnboardingService> onboardingServiceProvider, Provider<Storage> storageProvider) {
        this.permissionsProvider = permissionsProvider;
        this.eventServiceProvider = eventServiceProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.userProfileServiceProvider = userProfileServiceProvider;
        this.onboardingServiceProvider = onboardingServiceProvider;
        this.storageProvider = storageProvider;
    }

    public static OnboardingV2Presenter_Factory create(Provider<PermissionManager> permissionsProvider, Provider<StateSource> eventServiceProvider, Provider<StringResolver> stringResolverProvider, Provider<UserProfileService> userProfileServiceProvider, Provider<OnboardingService> onboardingServiceProvider, Provider<Storage> storageProvider) {
        return new OnboardingV2Presenter_Factory(permissionsProvider, eventServiceProvider, stringResolverProvider, userProfileServiceProvider, onboardingServiceProvider, storageProvider);
    }

    /**
     * Argument order must match OnboardingV2Presenter's constructor. Because all six parameter
     * types differ, a reordering shows up as a compile error rather than as silently swapped
     * dependencies.
     */
    public static OnboardingV2Presenter newInstance(PermissionManager permissions, StateSource eventService, StringResolver stringResolver, UserProfileService userProfileService, OnboardingService onboardingService, Storage storage) {
        return new OnboardingV2Presenter(permissions, eventService, stringResolver, userProfileService, onboardingService, storage);
    }

    /**
     * Nothing is cached: each call creates a new presenter and asks every provider again, so two
     * calls return two distinct presenters.
     */
    @Override
    public OnboardingV2Presenter get() {
        return newInstance(permissionsProvider.get(), eventServiceProvider.get(), stringResolverProvider.get(), userProfileServiceProvider.get(), onboardingServiceProvider.get(), storageProvider.get());
    }
}
