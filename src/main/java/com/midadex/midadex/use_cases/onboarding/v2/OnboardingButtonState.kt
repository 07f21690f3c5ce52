/*
 * Pairs a button title with a bordered flag as an immutable value type.
 */
package com.midadex.midadex.use_cases.onboarding.v2

data class OnboardingButtonState(val title: String, val bordered: Boolean)
