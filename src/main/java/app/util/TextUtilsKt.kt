package app.util

/** If the string is empty returns null, otherwise the value itself. */
fun String.nullIfEmpty(): String? = ifEmpty { null }

/** Removes all square brackets and returns the comma-separated elements of this string. */
fun String.splitBracketList(): List<String> = replace("[", "")
    .replace("]", "")
    .split(",")
    .toList()
