/*
 * Inflates the relative-text layout into this constraint layout as an attached child and exposes
 * the binding so callers can fill it.
 */
package com.midadex.midadex.use_cases.subscription.paywall.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RelativeTextBinding

class DiscountView(
    context: Context,
    attributeSet: AttributeSet?
): ConstraintLayout(context, attributeSet) {
    val binding = RelativeTextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
