/*
 * Closed set of states the highlights controller renders: items, loading, error.
 */
package app.highlights

import app.recycler.Item

sealed class ViewState {

    class ItemsState(val items: List<Item>) : ViewState()

    object LoadingState : ViewState()

    object ErrorState : ViewState()

}
