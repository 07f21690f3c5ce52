/*
 * Injects both flow screens from FlowRoute's bindings: one overload for app.screen's
 * ScreenController, the other for app.onboarding's.
 */
package app.screen

import dagger.Subcomponent

/** A backend flow's component, built from its FlowRoute. */
@Subcomponent(modules = [FlowRoute::class])
interface FlowComponent {
    fun inject(controller: ScreenController)

    /** A page of the flow (its presenter's services, the app's link handling). */
    fun inject(page: app.onboarding.ScreenController)
}
