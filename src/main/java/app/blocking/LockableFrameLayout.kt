/*
 * Acts as an overlay that, while locked, fades in over 300 ms and absorbs every touch, and fades
 * out and hides when unlocked. It starts transparent and GONE. Locking calls onLockChanged(true)
 * before showing, and unlocking calls onLockChanged(false) only after the fade-out ends.
 */
package app.blocking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class LockableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Blocker {
    init {
        alpha = 0F
        isFocusable = true
        isFocusableInTouchMode = true

        // Swallow all touches so nothing underneath can be used while shown
        setOnTouchListener { _, _ ->
            true
        }

        visibility = View.GONE
    }

    open fun onLockChanged(locked: Boolean) {

    }

    override var locked: Boolean = false
        set(value) {
            field = value
            if (value) {
                onLockChanged(true)
                visibility = View.VISIBLE
                animate().setDuration(300).alpha(1F)
            } else {
                // GONE is set only when the fade ends, so the overlay keeps catching touches
                // during the 300 ms fade-out.
                animate().setDuration(300).alpha(0F).withEndAction {
                    visibility = View.GONE
                    onLockChanged(false)
                }
            }
        }
}
