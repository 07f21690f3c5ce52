/*
 * Builds an OnboardingWelcome from a flat string map and fills any absent key with a built-in
 * default.
 */
package com.midadex.midadex.specs

class OnboardingWelcomeMapper {
    fun toModel(dto: Map<String, String>): OnboardingWelcome {
        val buttonTitleId = dto["buttonTitleId"] ?: "continue_button"
        return OnboardingWelcome(
            experimentId = dto["experimentId"] ?: "",
            buttonTitleId = if (buttonTitleId == "continue") "continue_button" else buttonTitleId,
            descriptionId = dto["descriptionId"] ?: "onboarding.welcome.description.whitepaper",
            titleId = dto["titleId"] ?: "onboarding.welcome.title.whitepaper",
            animationId = dto["animationId"] ?: "onboardingGraphText",
            loopAnimation = (dto["loopAnimation"] ?: "false") == "true"
        )
    }
}
