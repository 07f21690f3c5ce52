/*
 * A TextSwitcher that skips setText, and with it the switch animation, when the new text equals
 * the last one passed in.
 */
package com.midadex.midadex.common.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher

class ETextSwitcher @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    /**
     * Updated only through setTextIfChanged, so calling setText directly leaves this cache out of
     * date.
     */
    private var text: CharSequence? = null

    fun setTextIfChanged(text: CharSequence?) {
        if (this.text != text) {
            this.text = text
            setText(text)
        }
    }
}
