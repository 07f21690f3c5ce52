/*
 * Banner categories, resolved from their exact constant names.
 */
package app.banner

enum class BannerCategory {
    location,
    motion,
    health,
    bluetooth,
    notifications,
    alarm;

    companion object {
        fun fromName(string: String): BannerCategory {
            // Matching is case-sensitive, and an unknown name makes the !! throw a
            // NullPointerException.
            return entries.firstOrNull { it.name == string }!!
        }

        // The name DeeplinkParser calls it by.
        fun fromType(type: String) = fromName(type)
    }
}
