/*
 * Fills the injectable fields of an already built OnboardingV2Controller from four Dagger
 * providers. The constructor or create only stores the providers. injectMembers then takes one
 * value from each provider and writes them in a fixed order: first the context and event service
 * through BaseControllerInjector, then the presenter and auth presenter fields. The two static
 * inject methods set a single field from a ready object, without using any provider.
 */
package com.midadex.midadex.use_cases.onboarding.v2;

import app.presenter.BaseControllerInjector;

import dagger.MembersInjector;

import analytics.events.StateSource;

import android.content.Context;

import javax.inject.Provider;

import com.midadex.midadex.use_cases.auth.control.AuthPresenter;

public final class OnboardingV2Controller_MembersInjector implements MembersInjector<OnboardingV2Controller> {
    private final Provider<AuthPresenter> authPresenterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<StateSource> eventServiceProvider;

    private final Provider<OnboardingV2Presenter> presenterProvider;

    public OnboardingV2Controller_MembersInjector(Provider<Context> contextProvider,
                                                  Provider<StateSource> eventServiceProvider, Provider<OnboardingV2Presenter> presenterProvider, Provider<AuthPresenter> authPresenterProvider) {
        this.contextProvider = contextProvider;
        this.eventServiceProvider = eventServiceProvider;
        this.presenterProvider = presenterProvider;
        this.authPresenterProvider = authPresenterProvider;
    }

    public static MembersInjector<OnboardingV2Controller> create(Provider<Context> contextProvider,
                                                                 Provider<StateSource> eventServiceProvider, Provider<OnboardingV2Presenter> presenterProvider, Provider<AuthPresenter> authPresenterProvider) {
        return new OnboardingV2Controller_MembersInjector(contextProvider, eventServiceProvider, presenterProvider, authPresenterProvider);
    }

    public static void injectAuthPresenter(OnboardingV2Controller instance, AuthPresenter authPresenter) {
        // Writes the field directly with no null check, so the controller's field must be visible
        // from this package.
        instance.authPresenter = authPresenter;
    }

    public static void injectPresenter(OnboardingV2Controller instance,
                                       OnboardingV2Presenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Every call asks each provider again, so whether a controller shares its presenter with
     * others depends on how the providers are bound. Base controller fields are set before the
     * onboarding-specific ones.
     */
    @Override
    public void injectMembers(OnboardingV2Controller instance) {
        BaseControllerInjector.injectContext(instance, contextProvider.get());
        BaseControllerInjector.injectEventService(instance, eventServiceProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAuthPresenter(instance, authPresenterProvider.get());
    }
}
