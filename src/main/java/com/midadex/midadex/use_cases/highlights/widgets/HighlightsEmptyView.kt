/*
 * Inflates the animated-message layout straight into this ConstraintLayout and exposes its
 * binding, so callers set the content through the binding.
 */
package com.midadex.midadex.use_cases.highlights.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AnimatedMessageBinding

class HighlightsEmptyView(context: Context, attrs: AttributeSet?):
    ConstraintLayout(context, attrs) {
    val binding: AnimatedMessageBinding =
        LayoutInflater.from(context).let { AnimatedMessageBinding.inflate(it, this, true) }
}
