/*
 * In attachTo, Dagger fills the fragment's injected fields. presenter() builds an AuthPresenter
 * from the same unscoped SignInArgs module, so each call gives a new one.
 */
package signin

import dagger.Subcomponent

/** The sign-in screen ([AuthFragment]); made by ScreenComponent.createSignIn(SignInArgs). */
@Subcomponent(modules = [SignInArgs::class])
interface SignInComponent {
    fun attachTo(controller: AuthFragment)

    /** The sign-in block's presenter for a flow page's auth widget. */
    fun presenter(): com.midadex.midadex.use_cases.auth.control.AuthPresenter
}
