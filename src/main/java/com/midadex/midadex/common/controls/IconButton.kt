/*
 * A framed icon button that inflates an image layout into itself and takes its icon from an XML
 * source attribute. Setting selectedBackground swaps both the background drawable and the icon
 * tint. The unselected drawable is applied during construction, but the tint is set only by the
 * setter, so the icon stays untinted until selectedBackground is first assigned.
 */
package com.midadex.midadex.common.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.resources.Colors
import app.resources.Drawables
import app.resources.RoundedImageViewAttrs
import app.ui.binding.ImageFrameBinding
import app.util.setImageTint

class IconButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ImageFrameBinding

    val iconView: AppCompatImageView
        get() = binding.image

    init {
        // Passing true attaches the inflated layout as this frame's child.
        binding = ImageFrameBinding.inflate(LayoutInflater.from(context), this, true)
        background = context.getDrawable(Drawables.z0)

        // attrs is null when the view is built from code, so it starts with no icon.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, RoundedImageViewAttrs.b)
            try {
                val src = a.getDrawable(RoundedImageViewAttrs.c)
                binding.image.setImageDrawable(src)
            } finally {
                // Recycling in finally releases the TypedArray even if reading the drawable
                // throws.
                a.recycle()
            }
        }
    }

    var selectedBackground: Boolean = false
        set(value) {
            field = value

            background = context.getDrawable(if (value) Drawables.A0 else Drawables.z0)

            binding.image.setImageTint(if (value) Colors.a else Colors.i)
        }
}
