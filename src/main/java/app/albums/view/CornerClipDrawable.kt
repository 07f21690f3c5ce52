/*
 * onBoundsChange converts the four dp settings to pixels and builds two paths: an outer rounded
 * rectangle and an inner one centered vertically. draw clips to the outer path, removes the inner
 * one and then fills with the color. Each setter stores its value and requests a redraw.
 */
package app.albums.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.os.Build
import app.util.dpToPxFloat

/**
 * Color drawable clipped to a rounded rectangle, with a rounded-rectangle hole cut out of its center.
 */
class CornerClipDrawable(
    private val context: Context
) : ColorDrawable() {

    /**
     * JvmName gives each property setter its own JVM name, so it does not clash with the explicit
     * setX method that has the same signature. All values are in dp.
     */
    @set:JvmName("centerInsetValue") var centerInset: Float = 0f
    @set:JvmName("centerHeightValue") var centerHeight: Float = 40f
    @set:JvmName("centerCornerRadiusValue") var centerCornerRadius: Float = 40f

    @set:JvmName("outerCornerRadiusValue") var outerCornerRadius: Float = 40f

    /**
     * Created in onBoundsChange, so draw must not run before bounds are first set. A setter
     * changes these paths only at the next bounds change.
     */
    private lateinit var clipCenterPath: Path
    private lateinit var clipOutPath: Path

    fun setCenterCornerRadius(radius: Float) {
        this.centerCornerRadius = radius
        invalidateSelf()
    }

    fun setCenterHeight(height: Float) {
        this.centerHeight = height
        invalidateSelf()
    }

    fun setCenterInset(inset: Float) {
        this.centerInset = inset
        invalidateSelf()
    }

    fun setOuterCornerRadius(radius: Float) {
        this.outerCornerRadius = radius
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(clipOutPath)
        // clipOutPath exists from API 26; older versions subtract the path with
        // Region.Op.DIFFERENCE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(clipCenterPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(clipCenterPath, Region.Op.DIFFERENCE)
        }
        super.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        clipCenterPath = Path()
        clipOutPath = Path()

        val centerInset = context.dpToPxFloat(centerInset)
        val centerHeight = context.dpToPxFloat(centerHeight)
        val centerCornerRadius = context.dpToPxFloat(centerCornerRadius)
        val outerCornerRadius = context.dpToPxFloat(outerCornerRadius)

        // The inner rectangle spans the width less the inset on each side and is centered
        // vertically: at 100 px tall with a 40 px center height, it runs from y 30 to y 70. The
        // eight radii are x and y pairs for the four corners.
        clipCenterPath.addRoundRect(
                RectF(
                        centerInset,
                        (bounds.height() - centerHeight) / 2,
                        bounds.width() - centerInset,
                        (bounds.height() + centerHeight) / 2),
                floatArrayOf(
                        centerCornerRadius,
                        centerCornerRadius,
                        centerCornerRadius,
                        centerCornerRadius,
                        centerCornerRadius,
                        centerCornerRadius,
                        centerCornerRadius,
                        centerCornerRadius
                ),
                Path.Direction.CW)

        clipOutPath.addRoundRect(
                RectF(
                        0f,
                        0f,
                        bounds.width().toFloat(),
                        bounds.height().toFloat()),
                floatArrayOf(
                        outerCornerRadius,
                        outerCornerRadius,
                        outerCornerRadius,
                        outerCornerRadius,
                        outerCornerRadius,
                        outerCornerRadius,
                        outerCornerRadius,
                        outerCornerRadius
                ),
                Path.Direction.CW)
    }


}
