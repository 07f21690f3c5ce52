/*
 * Injects LoginController, using its NavigatorHolder instance as the subcomponent's module.
 */
package app.login

import dagger.Subcomponent

/** The sign-in screen ([LoginController]); made by ScreenComponent.createLogin(NavigatorHolder). */
@Subcomponent(modules = [NavigatorHolder::class])
interface LoginComponent {
    fun inject(controller: LoginController)
}
