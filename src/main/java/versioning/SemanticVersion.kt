/*
 * Parses a dotted version into integers and orders two versions part by part, treating a missing
 * part as zero.
 */
package versioning

/**
 * A "major.minor.patch" version (User.hasWhatsNew compares the latest app version with the last
 * one whose news were shown). Missing or non-numeric parts count as 0.
 */
class SemanticVersion(version: String) : Comparable<SemanticVersion> {
    /**
     * Each part keeps only its leading digits, so "2.10b.x" becomes [2, 10, 0].
     */
    private val parts: List<Int> = version.trim().split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }

    override fun compareTo(other: SemanticVersion): Int {
        // "1.2" against "1.2.0" compares [1,2,0] with [1,2,0] and returns 0.
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    fun isNewerThan(other: SemanticVersion): Boolean = this > other
}
