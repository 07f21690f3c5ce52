/*
 * Converts nullable org.json arrays to Kotlin lists; a null array gives an empty list.
 */
package app.util

import org.json.JSONArray
import org.json.JSONObject

inline fun <R : Any> JSONArray?.mapJsonObjects(crossinline transform: (JSONObject) -> R?): List<R> {
    if (this == null) return emptyList()

    val list: MutableList<R?> = ArrayList()
    for (i in 0 until this.length()) {
        // getJSONObject throws for a non-object element. Null results from transform are dropped
        // by filterNotNull.
        val item = this.getJSONObject(i)
        list.add(transform(item))
    }
    return list.filterNotNull()
}

fun JSONArray?.toStringList(): List<String> {
    if (this == null) return emptyList()

    val list: MutableList<String> = ArrayList()
    for (i in 0 until this.length()) {
        val item = this.getString(i)
        list.add(item)
    }
    return list
}
