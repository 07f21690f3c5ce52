/*
 * A RecyclerView that reports zero strength for its bottom fading edge, so when fading edges are
 * enabled only the top edge fades.
 */
package com.midadex.midadex.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class TopFadingEdgeScrollView @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RecyclerView(context, attrs, defStyleAttr) {
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }
}
