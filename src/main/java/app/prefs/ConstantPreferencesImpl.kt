/*
 * Keeps one-time flags, a set of shown offer ids and an optional timestamp in a private
 * SharedPreferences file named constant_preferences, opened from the application context when the
 * object is built. Every property and method gets its key string from the nested PrefKey
 * hierarchy, so a getter and its setter always agree on the key. Writes go through the androidx
 * edit extension, which applies changes asynchronously by default.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.specs.PermissionType
import permission.PermissionType2

class ConstantPreferencesImpl : ConstantStorage {
    private val prefsName = "constant_preferences"

    private val preferences: SharedPreferences = MidadexApp.instance.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Returns false when the key has never been written.
     */
    override val isTalraDorShowed: Boolean
        get() = preferences.getBoolean(TalraDorShowedKey.keyName(), false)

    override var shownInstantOffers: Set<String>
        get() = preferences.getStringSet(ShownInstantOffersKey.keyName(), setOf()) ?: setOf()
        set(value) {
            preferences.edit {
                putStringSet(ShownInstantOffersKey.keyName(), value)
            }
        }

    override fun isPermissionShowed(permission: PermissionType): Boolean =
        preferences.getBoolean(PermissionShowedKey(permission).keyName(), false)

    override fun setPermissionShowed(permission: PermissionType, showed: Boolean) {
        preferences.edit {
            putBoolean(PermissionShowedKey(permission).keyName(), showed)
        }
    }

    /**
     * Uses the same PermissionShowed_ prefix as PermissionType, so constants with the same name in
     * both enums share one stored flag.
     */
    override fun isRequested(permission: PermissionType2): Boolean =
        preferences.getBoolean(PermissionShowedKey(permission).keyName(), false)

    override fun setRequested(permission: PermissionType2, requested: Boolean) {
        preferences.edit {
            putBoolean(PermissionShowedKey(permission).keyName(), requested)
        }
    }

    override var talraDorDate: Long?
        get() = when {
            // The contains check separates "never set" (null) from a stored 0.
            preferences.contains(TalraDorDateKey.keyName()) -> preferences.getLong(TalraDorDateKey.keyName(), 0)
            else -> null
        }
        set(value) {
            preferences.edit {
                // Assigning null removes the key, so the getter returns null again.
                value?.let { putLong(TalraDorDateKey.keyName(), it) } ?: remove(TalraDorDateKey.keyName())
            }
        }

    // Keys under which the values are stored in the preferences file.
    private sealed class PrefKey {
        /**
         * The when is exhaustive over the sealed subclasses; for example, an enum constant named
         * FOO gives "PermissionShowed_FOO".
         */
        fun keyName(): String = when (this) {
            TalraDorShowedKey -> "TalraDorShowed"
            ShownInstantOffersKey -> "ShownInstantOffers"
            is PermissionShowedKey -> "PermissionShowed_${this.permission.name}"
            TalraDorDateKey -> "TalraDorDate"
        }
    }

    private object TalraDorShowedKey : PrefKey()
    private object ShownInstantOffersKey : PrefKey()
    /**
     * Takes any enum so that both permission types can build keys.
     */
    private class PermissionShowedKey(val permission: Enum<*>) : PrefKey()
    private object TalraDorDateKey : PrefKey()
}
