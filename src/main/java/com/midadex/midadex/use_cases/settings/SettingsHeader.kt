package com.midadex.midadex.use_cases.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Heading of the settings screen: a title, a subtitle and a footnote, one under the other.
 */
class SettingsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    class Binding(
        val title: AppCompatTextView,
        val subtitle: AppCompatTextView,
        val footnote: AppCompatTextView,
    )

    val binding = Binding(AppCompatTextView(context), AppCompatTextView(context), AppCompatTextView(context))

    init {
        orientation = VERTICAL
        addView(binding.title)
        addView(binding.subtitle)
        addView(binding.footnote)
    }
}
