/*
 * Gives each HeartRateLevel a localized label, read from string resources through the given
 * Context.
 */
package app.activity

import android.content.Context
import app.resources.StringKeys

fun HeartRateLevel.localizedString(context: Context): String {
    return when (this) {
        HeartRateLevel.low -> context.getString(StringKeys.lowLabel)
        HeartRateLevel.average -> context.getString(StringKeys.averageLabel)
        HeartRateLevel.high -> context.getString(StringKeys.highLabel)
        // The none level gets an empty string without a resource lookup.
        HeartRateLevel.none -> ""
    }
}
