/*
 * Dagger members injector for OnboardingFinalController: each injectMembers call pulls a Context
 * and a Storage from its two providers and writes them into the controller's context and storage
 * fields.
 */
package com.midadex.midadex.use_cases.onboarding;

import android.content.Context;

import com.midadex.midadex.bl.storage.Storage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFinalController_MembersInjector implements MembersInjector<OnboardingFinalController> {
    private final Provider<Context> contextProvider;
    private final Provider<Storage> storageProvider;

    public OnboardingFinalController_MembersInjector(Provider<Context> contextProvider, Provider<Storage> storageProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<OnboardingFinalController> create(Provider<Context> contextProvider, Provider<Storage> storageProvider) {
        return new OnboardingFinalController_MembersInjector(contextProvider, storageProvider);
    }

    /**
     * The providers are asked on every call, so whether instances are shared depends on how those
     * providers were bound.
     */
    public void injectMembers(OnboardingFinalController onboardingFinalController) {
        onboardingFinalController.context = (Context) this.contextProvider.get();
        injectStorage(onboardingFinalController, this.storageProvider.get());
    }

    /**
     * Static so storage can be set on a controller without an injector instance.
     */
    public static void injectStorage(OnboardingFinalController onboardingFinalController, Storage storage) {
        onboardingFinalController.storage = storage;
    }
}
