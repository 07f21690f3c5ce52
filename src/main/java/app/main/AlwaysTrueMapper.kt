/*
 * Function object that maps any Navigation event to true, ignoring its value.
 */
package app.main

import analytics.events.Navigation

object AlwaysTrueMapper : (Navigation) -> Boolean {
    override fun invoke(it: Navigation): Boolean {
        return true
    }
}
