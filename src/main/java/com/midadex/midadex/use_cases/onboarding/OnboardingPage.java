/*
 * Lists the five paged onboarding screens in order, each tied to its layout resource,
 * onboarding_page_1 through onboarding_page_5, which getLayoutResId returns.
 */
package com.midadex.midadex.use_cases.onboarding;

import com.midadex.midadex.R;

public enum OnboardingPage {
    Page1(R.layout.onboarding_page_1),
    Page2(R.layout.onboarding_page_2),
    Page3(R.layout.onboarding_page_3),
    Page4(R.layout.onboarding_page_4),
    Page5(R.layout.onboarding_page_5);
    
    private final int layoutResId;

    private OnboardingPage(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }
}
