/*
 * When stretch is set, this text view fills the full width its parent offers instead of wrapping
 * to its text.
 */
package app.albums.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StretchTextView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var stretch: Boolean = false

    // With stretch set, an at-most width is measured as exactly that width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST && stretch) {
            // For example, an AT_MOST 300 px width becomes EXACTLY 300 px; EXACTLY and UNSPECIFIED
            // specs pass through unchanged.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.EXACTLY
                ),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
