/*
 * Wraps GraphPathView and a direction image. It turns a clock time into a fraction of the day for
 * the graph and rotates the image, then redraws.
 */
package com.midadex.midadex.use_cases.circadian_guide.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import org.joda.time.DateTime
import app.status.toAngle
import app.status.Direction
import app.ui.binding.CircadianGuideBinding

class GraphView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val binding: CircadianGuideBinding =
            CircadianGuideBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateTime(now: DateTime, direction: Direction) {
        // minuteOfDay over 1440 gives a day fraction, so 18:00 gives 1080 / 1440 = 0.75.
        binding.graphPathView.currentTime = now.minuteOfDay / (24.0f * 60.0f)
        binding.imageView.rotation = direction.toAngle()

        binding.graphPathView.invalidate()
    }

    fun setTimeScale(timeScale: Float) {
        // No invalidate is called here, so the new scale shows on the next draw, such as after
        // updateTime.
        binding.graphPathView.timeScale = timeScale
    }
}
