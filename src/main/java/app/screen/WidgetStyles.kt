/*
 * Maps spec enums and size descriptors from the widget model to concrete Android values: opacity
 * fractions, color ints, pixel sizes and text sizes. Plain white, black and clear come from
 * platform Color constants, and the tinted colors from color resources through ContextCompat. Each
 * Size resolver checks the Size's fields in order from extraSmall to extraBig and uses the first
 * non-null one. So a Size with several fields set resolves by the smallest.
 */
package app.screen

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.resources.Colors
import app.util.dpToPx
import com.midadex.midadex.specs.Size
import com.midadex.midadex.specs.TextColor
import com.midadex.midadex.specs.TextSize
import com.midadex.midadex.specs.ViewColor
import com.midadex.midadex.specs.Widget

/**
 * This is an exhaustive when over the enum, so adding an Opacity constant fails to compile until
 * it is mapped here. For example, opacity05 gives 0.5f.
 */
fun Widget.Opacity.toOpacityValue(): Float = when (this) {
    Widget.Opacity.opacity01 -> 0.1f
    Widget.Opacity.opacity015 -> 0.15f
    Widget.Opacity.opacity02 -> 0.2f
    Widget.Opacity.opacity03 -> 0.3f
    Widget.Opacity.opacity05 -> 0.5f
    Widget.Opacity.opacity075 -> 0.75f
    Widget.Opacity.opacity09 -> 0.9f
}

/**
 * white and black use fixed platform colors, while the partly transparent whites are read from
 * color resources with the given context.
 */
fun TextColor.resolveTextColor(context: Context): Int = when (this) {
    TextColor.white -> Color.WHITE
    TextColor.white05 -> ContextCompat.getColor(context, Colors.white05)
    TextColor.white075 -> ContextCompat.getColor(context, Colors.white075)
    TextColor.black -> Color.BLACK
}

/**
 * clear maps to fully transparent. The tinted variants need a Context to read their color
 * resources.
 */
fun ViewColor.resolveViewColor(context: Context): Int = when (this) {
    ViewColor.clear -> Color.TRANSPARENT
    ViewColor.white -> Color.WHITE
    ViewColor.white01 -> ContextCompat.getColor(context, Colors.white01)
    ViewColor.white015 -> ContextCompat.getColor(context, Colors.white015)
    ViewColor.white02 -> ContextCompat.getColor(context, Colors.white02)
    ViewColor.black01 -> ContextCompat.getColor(context, Colors.black01)
    ViewColor.black015 -> ContextCompat.getColor(context, Colors.black015)
    ViewColor.black02 -> ContextCompat.getColor(context, Colors.black02)
    ViewColor.black03 -> ContextCompat.getColor(context, Colors.black03)
    ViewColor.black05 -> ContextCompat.getColor(context, Colors.black05)
    ViewColor.black075 -> ContextCompat.getColor(context, Colors.black075)
    ViewColor.black09 -> ContextCompat.getColor(context, Colors.black09)
    ViewColor.black -> Color.BLACK
}

/**
 * Values are spacing in dp before conversion. A Size with normal set and the smaller fields null
 * gives dpToPx(8f), and a Size with every field null gives 0 without converting.
 */
fun Size.resolveSmallSpacing(context: Context): Int = when {
    this.extraSmall != null -> context.dpToPx(4f)
    this.small != null -> context.dpToPx(6f)
    this.semiSmall != null -> context.dpToPx(7f)
    this.normal != null -> context.dpToPx(8f)
    this.semiBig != null -> context.dpToPx(10f)
    this.big != null -> context.dpToPx(12f)
    this.extraBig != null -> context.dpToPx(16f)
    else -> 0
}

/**
 * Widths grow from 40 to 568 dp; for example, semiBig yields dpToPx(284f).
 */
fun Size.resolveWidthDp(context: Context): Int = when {
    this.extraSmall != null -> context.dpToPx(40f)
    this.small != null -> context.dpToPx(70f)
    this.semiSmall != null -> context.dpToPx(120f)
    this.normal != null -> context.dpToPx(200f)
    this.semiBig != null -> context.dpToPx(284f)
    this.big != null -> context.dpToPx(426f)
    this.extraBig != null -> context.dpToPx(568f)
    else -> 0
}

/**
 * Heights use their own scale, so normal is 142 dp tall here but 200 dp wide under resolveWidthDp.
 */
fun Size.resolveHeightDp(context: Context): Int = when {
    this.extraSmall != null -> context.dpToPx(40f)
    this.small != null -> context.dpToPx(80f)
    this.semiSmall != null -> context.dpToPx(120f)
    this.normal != null -> context.dpToPx(142f)
    this.semiBig != null -> context.dpToPx(200f)
    this.big != null -> context.dpToPx(240f)
    this.extraBig != null -> context.dpToPx(320f)
    else -> 0
}

/**
 * Unlike the other Size resolvers, an empty Size returns null rather than 0, so callers can tell a
 * missing icon size from a zero size.
 */
fun Size.resolveIconSize(context: Context): Int? = when {
    this.extraSmall != null -> context.dpToPx(6f)
    this.small != null -> context.dpToPx(8f)
    this.semiSmall != null -> context.dpToPx(10f)
    this.normal != null -> context.dpToPx(12f)
    this.semiBig != null -> context.dpToPx(14f)
    this.big != null -> context.dpToPx(18f)
    this.extraBig != null -> context.dpToPx(24f)
    else -> null
}

/**
 * Returns plain numbers with no Context and no conversion. The scale jumps from 27f at extraBig to
 * 56f at ultraBig.
 */
fun TextSize.toTextSizeSp(): Float = when (this) {
    TextSize.ultraSmall -> 8f
    TextSize.extraSmall -> 10f
    TextSize.small -> 12f
    TextSize.semiSmall -> 13f
    TextSize.normal -> 14f
    TextSize.semiBig -> 18f
    TextSize.big -> 21f
    TextSize.extraBig -> 27f
    TextSize.ultraBig -> 56f
}
