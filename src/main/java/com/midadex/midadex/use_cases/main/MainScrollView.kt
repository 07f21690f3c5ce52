/*
 * Holds two optional callbacks: a tap callback taking an x/y pair and a touch-ended callback.
 * Callers set them through setTouch and setTouchEnded and read them back through touch and
 * touchEnded.
 */
package com.midadex.midadex.use_cases.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util.dpToPx

class MainScrollView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    private val touchSlop = context.dpToPx(20f)
    private var touchListener: ((Pair<Float, Float>) -> Unit)? = null
    /**
     * Typed as taking Any, so callers can pass any end-of-touch payload.
     */
    private var touchEndedListener: ((Any) -> Unit)? = null
    private var lastTouchDown = Pair(0f, 0f)

    val touch: ((Pair<Float, Float>) -> Unit)?
        get() = touchListener

    fun setTouch(value: ((Pair<Float, Float>) -> Unit)?) {
        touchListener = value
    }

    val touchEnded: ((Any) -> Unit)?
        get() = touchEndedListener

    fun setTouchEnded(value: ((Any) -> Unit)?) {
        touchEndedListener = value
    }
}
