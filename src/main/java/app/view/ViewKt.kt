package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Yields this view first, then its children only when it is a ViewGroup.
 */
fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(children)
    }
}
