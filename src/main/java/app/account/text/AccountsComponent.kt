/*
 * Dagger subcomponent whose only job is to inject an AccountsController using the SettingsFlow
 * module.
 */
package app.account.text

import dagger.Subcomponent

/** The settings screen ([AccountsController]); made by the parent's settingsComponent(SettingsFlow). */
@Subcomponent(modules = [SettingsFlow::class])
interface AccountsComponent {
    fun inject(controller: AccountsController)
}
