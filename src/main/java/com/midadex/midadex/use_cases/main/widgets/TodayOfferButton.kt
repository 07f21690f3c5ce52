/*
 * Inflates the TextPair layout into this ConstraintLayout, attached at once, and exposes its
 * binding so callers set the content directly.
 */
package com.midadex.midadex.use_cases.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextPairBinding

class TodayOfferButton(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    val binding: TextPairBinding =
        LayoutInflater.from(context).let { TextPairBinding.inflate(it, this, true) }
}
