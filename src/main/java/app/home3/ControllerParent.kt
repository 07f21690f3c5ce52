package app.home3

/** A controller whose component its child controllers build theirs from. */
interface ControllerParent {
    val component: HomeComponent

    fun component(): HomeComponent = component
}
