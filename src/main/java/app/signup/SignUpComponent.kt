/*
 * Injects a SubscriptionController with the SignUpPresenter that SignUpArgs provides.
 */
package app.signup

import dagger.Subcomponent

/** The e-mail sign-up screen ([SubscriptionController]); made by ScreenComponent.createSignUp(SignUpArgs). */
@Subcomponent(modules = [SignUpArgs::class])
interface SignUpComponent {
    fun inject(controller: SubscriptionController)
}
