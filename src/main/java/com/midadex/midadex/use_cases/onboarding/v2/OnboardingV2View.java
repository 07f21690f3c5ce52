/*
 * Declares what the onboarding screen offers its presenter. Rx streams report user actions
 * outward: next presses, page changes and permission requests. Setup and nextScreen calls drive
 * the button, the welcome content, the permission list and the page movement inward.
 */
package com.midadex.midadex.use_cases.onboarding.v2;

import app.presenter.BaseView;

import permission.PermissionData;
import permission.PermissionType2;

import io.reactivex.rxjava3.core.Observable;

import com.midadex.midadex.specs.OnboardingWelcome;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface OnboardingV2View extends BaseView {
    /**
     * Unit carries no data, so each emission only marks one press.
     */
    @NotNull
    Observable<Unit> nextPressed();

    void nextScreen();

    @NotNull
    Observable<OnboardingV2Page> pageChanged();

    @NotNull
    Observable<PermissionType2> requestPermission();

    void setupButton(@NotNull OnboardingButtonState buttonState);

    void setupOnboardingWelcome(@NotNull OnboardingWelcome onboardingWelcome);

    void setupPermissions(@NotNull Map<PermissionType2, PermissionData> permissions);
}
