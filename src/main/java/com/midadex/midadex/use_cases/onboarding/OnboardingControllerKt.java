/*
 * Lookup rules for the onboarding buttons, keyed by page or button type. A page gives its
 * bottom-button action, and whether the top button shows. An action plus the permission map gives
 * the enabled state, and an action plus a Context gives its localized title. OnboardingController
 * combines these in changePage and in its click handling.
 */
package com.midadex.midadex.use_cases.onboarding;

import android.content.Context;

import com.midadex.midadex.R;
import com.midadex.midadex.common.Permission;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class OnboardingControllerKt {
    /**
     * Page1 and Page4 continue, Page2 and Page3 ask for location and fitness access, and Page5
     * leaves onboarding. Any other page throws NoWhenBranchMatchedException.
     */
    public static final OnboardingButtonType bottomButtonType(OnboardingPage onboardingPage) {
        switch (onboardingPage) {
            case Page1:
                return OnboardingButtonType.continueButton;
            case Page2:
                return OnboardingButtonType.allowLocation;
            case Page3:
                return OnboardingButtonType.allowGoogleFit;
            case Page4:
                return OnboardingButtonType.continueButton;
            case Page5:
                return OnboardingButtonType.next;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final boolean topButtonVisible(OnboardingPage onboardingPage) {
        switch (onboardingPage) {
            case Page2:
            case Page3:
                return true;
            default:
                return false;
        }
    }

    /**
     * A permission with no entry in the map counts as not granted. Example: for allowLocation, an
     * empty map gives true, {location=false} gives true, and {location=true} gives false.
     */
    public static final boolean enabled(OnboardingButtonType onboardingButtonType, Map<Permission, Boolean> map) {
        switch (onboardingButtonType) {
            case continueButton:
            case next:
            case skip:
                return true;
            // Permission buttons stay enabled until the permission is granted
            case allowLocation:
                Boolean bool = (Boolean) map.get(Permission.location);
                if (bool != null ? !bool.booleanValue() : true) {
                    return true;
                }
                return false;
            case allowGoogleFit:
                Boolean bool2 = (Boolean) map.get(Permission.googleFit);
                if (bool2 != null ? !bool2.booleanValue() : true) {
                    return true;
                }
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Both allow actions share the service_auth_auth_in_app format string, filled with the
     * location or health service name.
     */
    public static final String title(OnboardingButtonType onboardingButtonType, Context context) {
        switch (onboardingButtonType) {
            case continueButton:
                String string = context.getString(R.string.continue_button);
                return string;
            case skip:
                String string2 = context.getString(R.string.skip);
                return string2;
            case allowLocation:
                Object[] objArr2 = new Object[1];
                objArr2[0] = context.getString(R.string.location_service_name);
                String string3 = context.getString(R.string.service_auth_auth_in_app, objArr2);
                return string3;
            case allowGoogleFit:
                Object[] objArr3 = new Object[1];
                objArr3[0] = context.getString(R.string.health_service_name);
                String string4 = context.getString(R.string.service_auth_auth_in_app, objArr3);
                return string4;
            case next:
                String string5 = context.getString(R.string.next);
                return string5;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
