/*
 * Draws the image through a rounded clip path, rebuilt from the stored corner radii whenever the
 * view's size changes. The two optional height fields replace the parent's height measure spec.
 */
package app.albums.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView

// Image view clipped to rounded corners, with an optional exact or maximum height
class CornerImageView(
        context: Context,
        var maxViewHeight: Int? = null,
        var exactViewHeight: Int? = null) : AppCompatImageView(context) {

    private var corners: FloatArray? = null

    private var clipPath: Path? = null

    /**
     * Radii are read only in onSizeChanged, so new values take effect at the next size change.
     */
    fun setCorners(corners: FloatArray) {
        this.corners = corners
    }

    override fun onDraw(canvas: Canvas) {

        clipPath?.let { canvas.clipPath(it) }
        super.onDraw(canvas)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // exactViewHeight takes priority over maxViewHeight; with neither set, the parent's spec
        // passes through.
        val computedHeightMeasureSpec: Int = let {
            val exactHeight = exactViewHeight
            val maxHeight = maxViewHeight
            if (exactHeight != null) {
                MeasureSpec.makeMeasureSpec(exactHeight, MeasureSpec.EXACTLY)
            } else if (maxHeight != null) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, computedHeightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        corners?.also { radii ->
            clipPath = Path().apply {
                // The clip rect is inset one pixel at the left and top and two at the right and
                // bottom, so a 100 by 50 view clips to x 1..98 and y 1..48.
                addRoundRect(RectF(1f, 1f, w-2f, h-2f),
                        radii,
                        Path.Direction.CW)
            }
        }

    }
}
