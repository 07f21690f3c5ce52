/*
 * A button that centers its label and keeps the text's own casing. The init block runs after the
 * superclass has applied the XML attributes, so these settings override gravity or textAllCaps set
 * in a layout.
 */
package com.midadex.midadex.common.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

class EButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        isAllCaps = false
    }

}
