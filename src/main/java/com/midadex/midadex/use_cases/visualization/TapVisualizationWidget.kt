/*
 * Shows short tap animations at touch points from a fixed pool of five hidden Lottie views.
 * applyMode loads the mode's animation into every view, and showAt takes the first hidden one,
 * makes one random child of its top layer visible, centres it on the point and plays it. A
 * listener attached for each play hides and stops the view when it ends or is cancelled, which
 * returns the view to the pool.
 */
package com.midadex.midadex.use_cases.visualization

import android.annotation.SuppressLint
import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.midadex.midadex.models.tapAnimationResId
import com.midadex.wear_shared.data.MusicMode
import kotlin.random.Random

class TapVisualizationWidget(
    context: Context,
    attrs: AttributeSet?,
): FrameLayout(context, attrs) {
    val animationViews = mutableListOf<LottieAnimationView>()

    init {
        repeat(5) {
            val newAnimationView = LottieAnimationView(context).apply {
                visibility = View.GONE
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            addView(newAnimationView)
            animationViews.add(newAnimationView)
        }
    }

    fun applyMode(newMode: MusicMode) {
        for (animationView in animationViews) {
            animationView.setAnimation(newMode.tapAnimationResId())
        }
    }

    @SuppressLint("RestrictedApi")
    fun showAt(point: Point) {
        // When all five views are visible the tap is dropped, not queued.
        val availableAnimationView = animationViews.firstOrNull { it.visibility == GONE } ?: return

        // Nothing plays until the view's drawable has a first root layer with a children list,
        // which needs applyMode to have loaded an animation.
        val root = availableAnimationView.asLottieDrawable()?.rootLayers()?.firstOrNull() ?: return
        val nodes = root.children ?: return
        val showNodeIndex = Random.nextInt(nodes.size)
        for ((index, node) in nodes.withIndex()) {
            node.setVisible(index == showNodeIndex)
        }
        // The view is shifted by half the drawable's size so the drawable's centre lands on the
        // point; without bounds, the view's origin goes there instead.
        val bounds = availableAnimationView.asLottieDrawable()?.bounds ?: Rect(0, 0, 0, 0)
        availableAnimationView.translationX = (point.x.toFloat() - bounds.width() / 2)
        availableAnimationView.translationY = (point.y.toFloat() - bounds.height() / 2)

        availableAnimationView.visibility = VISIBLE
        availableAnimationView.addAnimatorListener(
            TapAnimationListener(availableAnimationView)
        )
        availableAnimationView.playAnimation()
    }

    private class TapAnimationListener(
        private val animationView: LottieAnimationView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        fun finish(animation: Animator?) {
            // The listener removes itself because showAt adds a new one on every play, and
            // otherwise listeners would pile up on a reused view.
            animation?.removeListener(this)
            animationView.visibility = View.GONE
            animationView.cancelAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {
            finish(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            finish(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
