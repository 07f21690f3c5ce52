package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Yields this view first, then childrenSequence() only when it is a ViewGroup.
 */
fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(childrenSequence())
    }
}
