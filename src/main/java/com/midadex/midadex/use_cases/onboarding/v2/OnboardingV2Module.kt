/*
 * Supplies the onboarding sign-in mode to the Dagger component that injects the onboarding
 * controller.
 */
package com.midadex.midadex.use_cases.onboarding.v2

import com.bluelinelabs.conductor.Router
import signin.AuthMode
import dagger.Module
import dagger.Provides

@Module
class OnboardingV2Module(private val router: Router) {

    @Provides
    fun mode() = AuthMode.onboarding

}
