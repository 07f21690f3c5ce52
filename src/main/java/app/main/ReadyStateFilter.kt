/*
 * Predicate that passes only Navigation.CloseAction events, marking the user as ready.
 */
package app.main

import analytics.events.Navigation

object ReadyStateFilter : (Navigation) -> Boolean {
    override fun invoke(it: Navigation): Boolean {
        return it == Navigation.CloseAction
    }
}
