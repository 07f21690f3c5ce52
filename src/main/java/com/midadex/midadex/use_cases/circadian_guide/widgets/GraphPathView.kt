/*
 * Draws a 24-hour axis with hour labels and a curve of CircadianCalculator values, both moved by
 * currentTime and stretched by timeScale through the math helpers. onSizeChanged records the size
 * and rebuilds the three gradient paints, and onDraw reads them. Until the first size change,
 * width and height are 0 and the paints are plain. Callers set currentTime or timeScale and then
 * call invalidate, as GraphView does.
 */
package com.midadex.midadex.use_cases.circadian_guide.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import math.curve
import math.fractionAt
import math.shiftedProgress
import app.resources.Colors
import app.status.CircadianCalculator
import app.util.dpToPx
import app.util.getColorCompat

class GraphPathView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val labelSpacing = dpToPx(context, 25f)
    private val tickCount = 4
    /**
     * Hours run from -4 to 27, which is 32 labels, each paired with hour / 24, so -4 gives about
     * -0.167 and 27 gives 1.125. These reach past a single day on both sides.
     */
    private val hourLabels = ((0 - tickCount)..(23 + tickCount)).map { it to it / 24.0f }
    /**
     * There are 41 samples, from 0.0 to 1.0 in steps of 0.025.
     */
    private val progressSamples = (0..1000 step 25).map { it.toFloat() / 1000 }
    private val gradientColor = getColorCompat(context, Colors.gradient)
    private val textSize = dpToPx(context, 12F).toFloat()

    var currentTime = 0.0f
    var timeScale = 0.11f

    private var height = 0.0f
    private var width = 0.0f

    private val path: Path = Path()
    private var pathPaint: Paint = Paint()
    private var axisPaint: Paint = Paint()
    private var labelPaint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The vertical marker sits at the horizontal centre and ends at the label baseline row,
        // which is 90% of the height.
        canvas.drawLine(width / 2, 0F, width / 2, height * 0.9f, axisPaint)

        var prevLabelX = 0.0f
        hourLabels.forEach { (hour, defaultValue) ->
            val hourAbs = (hour + 24) % 24
            val text = hourAbs.toString()
            val textY = height * 0.9f

            val locationFraction = fractionAt(
                    defaultValue,
                    timeScale,
                    currentTime
            )
            val x = width * locationFraction
            val labelStartX = x - labelSpacing
            val labelEndX = x + labelSpacing

            // prevLabelX starts at 0, so the first label gets no connecting line. Each later line
            // runs from labelSpacing after the previous label to labelSpacing before this one,
            // which leaves a gap around each number.
            if (prevLabelX != 0F) {
                canvas.drawLine(prevLabelX, textY, labelStartX, textY, labelPaint)
            }
            // The text is centred on x by half its measured width. It is centred on textY by
            // subtracting the average of descent and ascent, where ascent is negative.
            canvas.drawText(
                    text,
                    x - labelPaint.measureText(text) / 2,
                    textY - ((labelPaint.descent() + labelPaint.ascent()) / 2),
                    labelPaint
            )
            prevLabelX = labelEndX
        }

        // rewind clears the path but keeps its storage for reuse on every frame.
        path.rewind()

        var previousX = 0.0f
        var previousY = 0.0f
        progressSamples.map {
            val n = shiftedProgress(
                    it,
                    timeScale,
                    currentTime
            )
            // Wrap the shifted progress back into [0, 1)
            val includeComplement = (n + 1.0f) % 1.0f
            // y is z scaled by the view height, so z is read as a fraction of the height.
            val z = curve(CircadianCalculator.valueAt(includeComplement), 0.5f, 0.5f)
            val y = z * height
            val x = it * width
            x to y
        }.forEachIndexed { _, point ->
            val x = point.first
            val y = point.second
            // The first sample has x = 0, so the second sample also takes moveTo, and any y of
            // exactly 0 starts a new subpath. Later points use quadTo with the previous sample as
            // the control point and the midpoint as the end, which smooths the curve.
            if (previousX == 0F || previousY == 0F) {
                path.moveTo(x, y)
            } else {
                path.quadTo(
                        previousX,
                        previousY,
                        (x + previousX) / 2,
                        (y + previousY) / 2
                )
            }
            previousX = x
            previousY = y
        }

        canvas.drawPath(path, pathPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Paints and gradients are rebuilt only when the size really changes.
        if (height == h.toFloat() && width == w.toFloat()) {
            return
        }

        height = h.toFloat()
        width = w.toFloat()

        // The axis fades in vertically: it is transparent down to 25% of the height, solid from
        // 50% to 60%, and transparent again by 85%.
        axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    height,
                    intArrayOf(Color.TRANSPARENT, gradientColor, gradientColor, Color.TRANSPARENT),
                    floatArrayOf(0.25F, 0.5F, 0.6F, 0.85F),
                    Shader.TileMode.CLAMP
            )
            strokeWidth = dpToPx(context, 2F).toFloat()
        }

        labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Labels and the curve share one horizontal fade: they are transparent at both edges
            // and solid from 10% to 90% of the width.
            shader = LinearGradient(
                    0F,
                    0F,
                    width,
                    0F,
                    intArrayOf(Color.TRANSPARENT, gradientColor, gradientColor, Color.TRANSPARENT),
                    floatArrayOf(0.02F, 0.1F, 0.9F, 0.98F),
                    Shader.TileMode.CLAMP
            )
            style = Paint.Style.FILL
            strokeWidth = dpToPx(context, 1F).toFloat()
            // The qualifier chooses the view's textSize over Paint.textSize inside apply.
            textSize = this@GraphPathView.textSize
        }

        pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                    0F,
                    0F,
                    width,
                    0F,
                    intArrayOf(Color.TRANSPARENT, 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), Color.TRANSPARENT),
                    floatArrayOf(0.02F, 0.1F, 0.9F, 0.98F),
                    Shader.TileMode.CLAMP
            )
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(context, 2F).toFloat()
        }
    }
}
