/*
 * Names four parts of the day and maps each one to its localized label through the context's
 * string resources.
 */
package com.midadex.midadex.models

import android.content.Context
import app.resources.StringKeys

enum class TimeOfTheDay {
    morning,
    afternoon,
    evening,
    night;

    /**
     * Because this when is exhaustive, adding a constant needs a new branch here.
     */
    fun localizedStringValue(context: Context) =
        when(this) {
            morning -> context.getString(StringKeys.morning)
            afternoon -> context.getString(StringKeys.afternoon)
            evening -> context.getString(StringKeys.evening)
            night -> context.getString(StringKeys.night)
        }
}
