package viewutil

import android.view.View
import android.view.ViewGroup

/** Tag id under which a view's [ViewTag] is stored. */
@JvmField
val TAG_KEY: Int = TagIds.holderTag

/** Tag id of the flag written by [setBooleanTag]. */
@JvmField
val BOOLEAN_TAG_KEY: Int = TagIds.booleanTag

/**
 * The first access stores a new ViewTag under TAG_KEY, so later reads return that same instance. A
 * tag of another type under that key throws ClassCastException.
 */
val View.viewTag: ViewTag
    get() {
        return this.getTag(TAG_KEY) as ViewTag? ?: run {
            ViewTag().also { this.setTag(TAG_KEY, it) }
        }
    }

fun View.setBooleanTag(value: Boolean) {
    setTag(BOOLEAN_TAG_KEY, value)
}

/**
 * A view with no tag gets a fresh ViewTag stored on it before cancel is called.
 */
fun ViewGroup.cancelAllInGroup() {
    V.O_2.b(this).forEach { it.viewTag.cancel() }
}

fun View.cancelAllInView() {
    V.P_2.a(this).forEach { it.viewTag.cancel() }
}
