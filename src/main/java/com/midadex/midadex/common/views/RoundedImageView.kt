/*
 * Clips the image to a rounded rectangle whose four corner radii come from XML attributes, each
 * defaulting to 50 pixels. The clip path is rebuilt on every size change and applied to the canvas
 * before the image is drawn.
 */
package com.midadex.midadex.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resources.RoundedImageViewAttrs

class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var cornerRadii: FloatArray
    private var clipPath: Path? = null

    init {
        val a = context.obtainStyledAttributes(attrs, RoundedImageViewAttrs.styleable, 0, 0)
        // The finally block recycles the typed array even if reading a dimension throws.
        cornerRadii = try {
            val topLeft = a.getDimension(RoundedImageViewAttrs.radiusTopLeft, 50f)
            val topRight = a.getDimension(RoundedImageViewAttrs.radiusTopRight, 50f)
            val bottomLeft = a.getDimension(RoundedImageViewAttrs.radiusBottomLeft, 50f)
            val bottomRight = a.getDimension(RoundedImageViewAttrs.radiusBottomRight, 50f)
            // Path radii order: top-left, top-right, bottom-right, bottom-left (x, y each)
            floatArrayOf(
                topLeft,
                topLeft,
                topRight,
                topRight,
                bottomRight,
                bottomRight,
                bottomLeft,
                bottomLeft
            )
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The path stays null until the first size change, so any earlier draw is unclipped.
        clipPath?.let(canvas::clipPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clipPath = Path().apply {
            // The rectangle is inset 1 px at the left and top and 2 px at the right and bottom.
            // For a 100x60 view it spans 1,1 to 98,58.
            addRoundRect(
                RectF(1f, 1f, w - 2f, h - 2f),
                cornerRadii,
                Path.Direction.CW
            )
        }
    }

    /**
     * New radii take effect only when onSizeChanged next rebuilds the path.
     */
    fun setCorners(corners: FloatArray) {
        cornerRadii = corners
    }
}
