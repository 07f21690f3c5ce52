/*
 * Defines four activity levels, each supplying its own drawable resource id and a localized label
 * read from string resources through the given Context. ActivityRepository maps step counts to
 * these constants, so renaming or removing one changes what its levels stream can emit.
 */
package app.activity

import android.content.Context
import com.midadex.midadex.R

enum class ActivityLevel() {
    rest() {
        override fun getIconId(): Int = R.drawable.activity_level_still

        override fun localizedStringValue(context: Context): String {
            return context.getString(R.string.auto_play_activity_level_1)
        }
    },
    idle() {
        override fun getIconId(): Int = R.drawable.activity_level_idle

        override fun localizedStringValue(context: Context): String {
            return context.getString(R.string.auto_play_activity_level_2)
        }
    },
    vibrant() {
        override fun getIconId(): Int = R.drawable.activity_level_vibrant

        override fun localizedStringValue(context: Context): String {
            return context.getString(R.string.auto_play_activity_level_3)
        }
    },
    athletic() {
        override fun getIconId(): Int = R.drawable.activity_level_active

        override fun localizedStringValue(context: Context): String {
            return context.getString(R.string.auto_play_activity_level_4)
        }
    }
    ;
    /**
     * Every constant must override both members; the Context is only used to resolve the label
     * string.
     */
    abstract fun getIconId(): Int
    abstract fun localizedStringValue(context: Context): String
}
