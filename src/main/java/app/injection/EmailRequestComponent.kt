/*
 * Dagger subcomponent that fills EmailRequestController's injected members, such as its presenter.
 */
package app.injection

import dagger.Subcomponent

/** The e-mail sign-in request screen ([EmailRequestController]); made by ScreenComponent.createEmailRequest. */
@Subcomponent
interface EmailRequestComponent {
    fun inject(controller: EmailRequestController)
}
