/*
 * A full-size overlay that shows a centered, looping Lottie animation over a solid background
 * color. onLockChanged, inherited from LockableFrameLayout, resumes the animation when the lock
 * turns true and pauses it when it turns false.
 */
package com.midadex.midadex.common.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.blocking.LockableFrameLayout
import app.resources.Colors
import app.resources.Strings
import app.util.dpToPx
import app.util.getColorCompat
import com.airbnb.lottie.LottieAnimationView

class ActivityBlocker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LockableFrameLayout(context, attrs, defStyleAttr) {

    private val animationView = LottieAnimationView(context, null, 0).apply {
        setAnimation(Strings.c)
        // A repeat count of -1 tells Lottie to loop without end.
        repeatCount = -1

        // A 120dp square converted to pixels for the device density.
        layoutParams = FrameLayout.LayoutParams(
                dpToPx(context, 120f),
                dpToPx(context, 120f)
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    init {
        addView(animationView)

        setBackgroundColor(getColorCompat(context, Colors.f))
    }

    override fun onLockChanged(newState: Boolean) {
        if (newState) {
            animationView.resumeAnimation()
        } else {
            animationView.pauseAnimation()
        }
    }
}
