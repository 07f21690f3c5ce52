package signin

import dagger.Subcomponent

/** The sign-in screen ([AuthFragment]); made by ScreenComponent.createSignIn(SignInArgs). */
@Subcomponent(modules = [SignInArgs::class])
interface SignInComponent {
    fun attachTo(controller: AuthFragment)
}
