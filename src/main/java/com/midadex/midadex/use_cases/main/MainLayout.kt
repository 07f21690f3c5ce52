/*
 * Watches touches passing through this layout without consuming them, and reports taps above the
 * main scroll view to an optional listener. dispatchTouchEvent records the raw down point. On up,
 * it checks that the finger moved less than the 20 dp slop on both axes and that the local y is
 * above the content view's y, then invokes the listener.
 */
package com.midadex.midadex.use_cases.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import app.resources.Ids
import app.util.dpToPx

class MainLayout(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    private val touchSlop = context.dpToPx(20f)
    private var touchListener: ((Pair<Float, Float>) -> Unit)? = null
    private val contentView: MainScrollView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(Ids.mainScrollView) as MainScrollView
    }
    private var lastTouchDown = Pair(0f, 0f)

    val touch: ((Pair<Float, Float>) -> Unit)?
        get() = touchListener

    fun setTouch(value: ((Pair<Float, Float>) -> Unit)?) {
        touchListener = value
    }

    // A tap that stayed within the slop of its down point and landed above the content
    private fun isTapAboveContent(ev: MotionEvent) =
        abs(lastTouchDown.first - ev.rawX) < touchSlop &&
        abs(lastTouchDown.second - ev.rawY) < touchSlop &&
        ev.y < contentView.y

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                lastTouchDown = Pair(ev.rawX, ev.rawY)
            }
            MotionEvent.ACTION_UP -> {
                if (isTapAboveContent(ev)) {
                    // The listener gets view-local x and y, while the slop check used raw screen
                    // coordinates.
                    touchListener?.invoke(Pair(ev.x, ev.y))
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
