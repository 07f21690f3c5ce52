/*
 * Every accessor returns the same component property, so child screens that call any of these
 * names share whatever instance that property holds.
 */
package app.home3

/** A controller whose component its child controllers build theirs from. */
interface ControllerParent {
    val component: HomeComponent

    fun component(): HomeComponent = component

    // The names other child screens reach the same component under (LiveEventController,
    // UserNameController, DatePickerController).
    fun appComponent(): HomeComponent = component

    fun homeBuilder(): HomeComponent = component

    fun homeComponent(): HomeComponent = component
}
