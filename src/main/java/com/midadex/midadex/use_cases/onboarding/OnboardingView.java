/*
 * View contract driven by OnboardingPresenter: setPermissions receives each permission map, and
 * nextScreen is called on later changes.
 */
package com.midadex.midadex.use_cases.onboarding;

import com.midadex.midadex.common.Permission;

import java.util.Map;

import lib.mvp.rx.core.presenter.MvpView;

public interface OnboardingView extends MvpView {
    Map<Permission, Boolean> getPermissions();

    void nextScreen();

    void setPermissions(Map<Permission, Boolean> map);
}
