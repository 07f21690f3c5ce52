/*
 * One call; the caller names the Screen to show at the root.
 */
package app.main

/** Switches the activity's root screen. */
interface Navigator {
    fun showScreen(screen: Screen)
}
