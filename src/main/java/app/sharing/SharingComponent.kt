/*
 * Injects SocialSharingScreen with the bindings of the SocialSharingHolder module, which carries
 * the sharing link.
 */
package app.sharing

import dagger.Subcomponent

/** The sharing screen's component (ScreenComponent.createSharing). */
@Subcomponent(modules = [SocialSharingHolder::class])
interface SharingComponent {
    fun inject(controller: SocialSharingScreen)
}
