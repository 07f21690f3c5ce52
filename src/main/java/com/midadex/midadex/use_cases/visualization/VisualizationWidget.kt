/*
 * Inflates the visualization layout into this relative layout as an attached child and exposes its
 * binding to callers.
 */
package com.midadex.midadex.use_cases.visualization

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.VisualizationBinding

class VisualizationWidget(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {
    val binding = VisualizationBinding.inflate(
        LayoutInflater.from(context), this, true
    )
}
