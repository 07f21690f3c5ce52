/*
 * Builds an ETextSwitcher whose factory makes centered text views styled from the given appearance
 * and color resources and text size. Each view gets equal top and bottom margins.
 * createTextSwitcher fills the parent's width and passes its arguments to createTextView each time
 * the factory is called.
 */
package app.blocking

import app.util.getColorCompat
import androidx.core.widget.TextViewCompat
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.midadex.midadex.common.controls.ETextSwitcher

fun createTextSwitcher(
    context: Context,
    verticalMargin: Int,
    textAppearanceRes: Int,
    textColorRes: Int,
    textSize: Float
): ETextSwitcher {
    return ETextSwitcher(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        setFactory {
            createTextView(
                context = context,
                textAppearanceRes = textAppearanceRes,
                textColorRes = textColorRes,
                textSize = textSize,
                verticalMargin = verticalMargin
            )
        }
    }
}

private fun createTextView(
    context: Context,
    textAppearanceRes: Int,
    textColorRes: Int,
    textSize: Float,
    verticalMargin: Int
): AppCompatTextView {
    return AppCompatTextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, verticalMargin, 0, verticalMargin)
        }

        // The appearance is applied first, so the color and size set below override whatever that
        // style defines.
        TextViewCompat.setTextAppearance(this, textAppearanceRes)
        textAlignment = View.TEXT_ALIGNMENT_CENTER

        setTextColor(getColorCompat(context, textColorRes))
        // The size is read as scaled pixels, so a value of 16F follows the user's font scale
        // instead of raw pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }
}
