/*
 * Looks up display text; format() spreads its arguments into getFormattedString and resolve()
 * passes a key to getStringByResId, so implementations supply only the three abstract lookups.
 */
package app.presenter

/** Text for presenters: string resources by id, localized strings by key. */
interface StringResolver {
    fun getStringByResId(resId: String): String

    fun getFormattedString(resId: Int, vararg args: Any): String

    fun getString(resId: Int): String

    fun format(resId: Int, vararg args: Any): String = getFormattedString(resId, *args)

    fun resolve(key: String): String = getStringByResId(key)
}
