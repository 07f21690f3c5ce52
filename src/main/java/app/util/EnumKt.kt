/*
 * Finds an enum constant by exact, case-sensitive name; returns null if none matches.
 */
package app.util

fun <T : Enum<T>> enumValueOfOrNull(name: String?, clazz: Class<T>): T? {
    return name?.let { s -> clazz.enumConstants?.firstOrNull { e -> e.name == s} }
}
