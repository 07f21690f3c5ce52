/*
 * Resolves strings for presenters through an Android Context. Integer ids, with or without format
 * arguments, go to Context.getString, and ids given as strings go to getLocalizedString.
 */
package app.presenter

import android.content.Context
import app.util.getLocalizedString

class AndroidStringProvider(@JvmField val context: Context) : StringResolver {

    override fun getStringByResId(resId: String): String {
        return getLocalizedString(context, resId)
    }

    override fun getFormattedString(resId: Int, vararg args: Any): String {
        return context.getString(resId, *args)
    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
