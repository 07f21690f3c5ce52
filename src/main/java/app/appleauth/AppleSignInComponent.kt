/*
 * Dagger subcomponent that injects AppleSignInFragment using the AppleSignInArgs module.
 */
package app.appleauth

import dagger.Subcomponent

/** The Apple sign-in page ([AppleSignInFragment]); made by ScreenComponent.createAppleSignIn(AppleSignInArgs). */
@Subcomponent(modules = [AppleSignInArgs::class])
interface AppleSignInComponent {
    fun inject(controller: AppleSignInFragment)
}
