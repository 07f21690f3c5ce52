package app.events

/** One layout change of a view: the view and its new left, top, right and bottom (app.util.layoutChanges). */
data class ViewEvent<V, L, T, R, B>(val view: V, val left: L, val top: T, val right: R, val bottom: B)
