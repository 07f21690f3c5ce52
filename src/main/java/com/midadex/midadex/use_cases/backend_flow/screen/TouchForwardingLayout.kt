/*
 * Forwards touches that land beside registered scroll targets to those targets, so a swipe that
 * starts to the left or right of a target drives that target. On ACTION_DOWN it picks the first
 * target whose sideways band contains the touch and sends it a copy of the event. Once movement
 * passes the touch slop, a mostly vertical move cancels the target and stops forwarding. A
 * horizontal move keeps forwarding and keeps MOVE events from the layout's own dispatch. UP or
 * CANCEL ends forwarding and resets the state.
 */
package com.midadex.midadex.use_cases.backend_flow.screen

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

class TouchForwardingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Raw screen position of the DOWN, compared with later MOVE positions to measure travel.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Set once travel passes the slop, so the direction is decided only once per gesture.
     */
    private var gestureConfirmed = false
    /**
     * Target of the current gesture; null means events go only through the normal dispatch.
     */
    private var forwardTarget: View? = null
    /**
     * Minimum travel in pixels before the direction is judged.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val tag = "TouchForwardingLayout"

    // Список целей, которым пересылаются касания сбоку от них
    var scrollTargets = ConcurrentHashMap<View, Unit>()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(tag, "ACTION_DOWN at ($x, $y)")
                downX = x
                downY = y
                gestureConfirmed = false
                forwardTarget = null
                // The loop stops at the first match, so with overlapping bands the map's iteration
                // order decides which target wins.
                for (target in scrollTargets.keys) {
                    val loc = IntArray(2)
                    target.getLocationOnScreen(loc)
                    // Each band has the target's height and extends 2000 pixels outward from its
                    // left or right edge; Rect.contains excludes the right and bottom edges.
                    val leftRect =
                        Rect(loc[0] - 2000, loc[1], loc[0], loc[1] + target.height)
                    val rightRect =
                        Rect(
                            loc[0] + target.width,
                            loc[1],
                            loc[0] + target.width + 2000,
                            loc[1] + target.height
                        )
                    if (leftRect.contains(x.toInt(), y.toInt()) ||
                        rightRect.contains(x.toInt(), y.toInt())
                    ) {
                        forwardTarget = target
                        Log.d(tag, "Found target: $target")
                        val copy = MotionEvent.obtain(ev)
                        // The copy is shifted by the target's screen position less its left/top;
                        // for a target at screen x=300 with left=40, x moves by -260.
                        copy.offsetLocation(
                            -loc[0].toFloat() + target.left,
                            -loc[1].toFloat() + target.top
                        )
                        Log.d(tag, "Forwarding ACTION_DOWN to $target")
                        target.dispatchTouchEvent(copy)
                        break
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                Log.d(tag, "ACTION_MOVE at ($x, $y)")
                if (forwardTarget != null && !gestureConfirmed) {
                    val dx = abs(x - downX)
                    val dy = abs(y - downY)
                    Log.d(tag, "dx=$dx, dy=$dy")
                    // With touchSlop 8, dx=12, dy=3 confirms a horizontal gesture; dx=5, dy=20 is
                    // vertical.
                    if (dx > touchSlop || dy > touchSlop) {
                        gestureConfirmed = true
                        if (dy > dx) {
                            Log.d(tag, "Vertical gesture detected, aborting redirection")
                            forwardTarget?.let { target ->
                                val loc = IntArray(2)
                                target.getLocationOnScreen(loc)
                                val cancel = MotionEvent.obtain(ev)
                                // The target gets a cancel before forwarding stops, so it does not
                                // wait for a missing UP.
                                cancel.action = MotionEvent.ACTION_CANCEL
                                cancel.offsetLocation(
                                    -loc[0].toFloat() + target.left,
                                    -loc[1].toFloat() + target.top
                                )
                                target.dispatchTouchEvent(cancel)
                            }
                            forwardTarget = null
                        } else {
                            Log.d(tag, "Horizontal gesture confirmed for $forwardTarget")
                        }
                    }
                }
                // Returning true here means this layout's children never receive a forwarded MOVE.
                forwardTarget?.let { target ->
                    val loc = IntArray(2)
                    target.getLocationOnScreen(loc)
                    val copy = MotionEvent.obtain(ev)
                    copy.offsetLocation(
                        -loc[0].toFloat() + target.left,
                        -loc[1].toFloat() + target.top
                    )
                    Log.d(tag, "Forwarding MOVE to $target")
                    target.dispatchTouchEvent(copy)
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Log.d(tag, "ACTION_UP/CANCEL at ($x, $y)")
                // The end of the gesture is forwarded before the state is cleared.
                forwardTarget?.let { target ->
                    val loc = IntArray(2)
                    target.getLocationOnScreen(loc)
                    val copy = MotionEvent.obtain(ev)
                    copy.offsetLocation(
                        -loc[0].toFloat() + target.left,
                        -loc[1].toFloat() + target.top
                    )
                    Log.d(tag, "Forwarding UP/CANCEL to $target")
                    target.dispatchTouchEvent(copy)
                }
                forwardTarget = null
                gestureConfirmed = false
            }
        }
        // DOWN, UP, CANCEL and unforwarded MOVE events also reach the normal dispatch.
        return super.dispatchTouchEvent(ev).also {
            Log.d(tag, "Handled by super: $it")
        }
    }
}
