/*
 * Lists the four onboarding pages, each paired with a layout resource id taken from Layouts.
 */
package com.midadex.midadex.use_cases.onboarding.v2;

import app.resources.Layouts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OnboardingV2Page {
    Welcome(Layouts.onboarding_v2_welcome),
    Permissions(Layouts.onboarding_v2_permissions),
    Notifications(Layouts.onboarding_v2_notifications),
    /**
     * SignIn uses the auth sign-in layout rather than an onboarding_v2 one.
     */
    SignIn(Layouts.auth_sign_in);

    /**
     * Built once from values(), so getEntries returns the same list of all four constants in
     * declaration order on every call.
     */
    @NotNull
    private static final EnumEntries<OnboardingV2Page> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OnboardingV2Page> getEntries() {
        return entries;
    }

    private final int layoutResId;

    OnboardingV2Page(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }
}
