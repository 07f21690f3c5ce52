/*
 * Maps the core SunlightCondition onto three lightness levels, each with a localized label and an
 * icon.
 */
package com.midadex.midadex.bl.weather

import android.content.Context
import app.resources.Drawables
import app.resources.StringKeys
import com.midadex.core.SunlightCondition

enum class Lightness {
    low, obscured, full;

    companion object {
        /**
         * Returns null for UNDEFINED or a missing condition, so callers must handle having no
         * level at all. For example, FULL gives full, while UNDEFINED gives null.
         */
        fun from(condition: SunlightCondition?): Lightness? {
            return when (condition) {
                SunlightCondition.FULL -> Lightness.full
                SunlightCondition.OBSCURED -> Lightness.obscured
                SunlightCondition.LOW -> Lightness.low
                SunlightCondition.UNDEFINED, null -> null
            }
        }
    }

    /**
     * The when covers every constant, so adding a level without a string or icon is a compile
     * error.
     */
    fun localizedStringValue(context: Context): String = when (this) {
        full -> context.getString(StringKeys.lightness_full)
        obscured -> context.getString(StringKeys.lightness_obscured)
        low -> context.getString(StringKeys.lightness_low)
    }

    fun getIconId(): Int = when (this) {
        full -> Drawables.ic_lightness_full
        obscured -> Drawables.ic_lightness_obscured
        low -> Drawables.ic_lightness_low
    }
}
