/*
 * Child-view helpers for LinearLayout: typed access, a staggered fade-in and removal of trailing
 * children.
 */
package app.util

import android.widget.LinearLayout
import androidx.core.view.children

fun <T> LinearLayout.getChildViewAt(index: Int): T? =
        if (childCount > index) getChildAt(index) as? T
        else null

fun LinearLayout.animateChildrenFadeIn(duration: Long) {
    // Nothing to animate; also avoids dividing by zero below
    if (childCount == 0) return
    // 1000 ms over 4 children gives 250. Child 2 then starts after 400 ms and fades for 500 ms, so
    // later children start later and run shorter.
    val itemDuration = (duration / childCount)
    children.forEachIndexed { index, view ->
        val alpha = view.alpha
        view.alpha = 0F
        view.animate()
                .alpha(alpha)
                .setDuration(duration - (itemDuration * index))
                .setStartDelay((itemDuration / 1.25F * index).toLong())
    }
}

fun LinearLayout.removeChildrenFrom(index: Int) {
    val from = index
    val to = childCount
    // Removal runs from the end so the indices still to be removed don't shift. An index at or
    // past childCount removes nothing.
    for (i in (from until to).reversed()) {
        removeViewAt(i)
    }
}
