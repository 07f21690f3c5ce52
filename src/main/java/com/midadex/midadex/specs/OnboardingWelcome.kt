/*
 * Holds the resolved text, animation and experiment ids for the onboarding welcome screen.
 */
package com.midadex.midadex.specs

data class OnboardingWelcome(
    val experimentId: String,
    val buttonTitleId: String,
    val descriptionId: String,
    val titleId: String,
    val animationId: String,
    val loopAnimation: Boolean,
)
