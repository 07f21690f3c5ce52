package app.screen

import dagger.Subcomponent

/** A backend flow's component, built from its FlowRoute. */
@Subcomponent(modules = [FlowRoute::class])
interface FlowComponent {
    fun inject(controller: ScreenController)
}
