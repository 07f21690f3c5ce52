package app.screen

/** A backend flow's component, built from its FlowRoute. */
interface FlowComponent {
    fun inject(controller: ScreenController)
}
