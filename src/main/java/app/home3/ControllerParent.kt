package app.home3

/** A controller whose component its child controllers build theirs from. */
interface ControllerParent {
    val component: HomeComponent

    fun component(): HomeComponent = component

    /** The call form alarm/fail DatePickerController uses (wave-2 player). */
    fun homeComponent(): HomeComponent = component
}
