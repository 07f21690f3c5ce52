/*
 * Renders a string's digest under a named algorithm as uppercase hex; a null input gives an empty
 * string.
 */
package hashing

object HashUtils {
    fun sha1Prefix(toHash: String?): String = digestHex("SHA-1", toHash).take(4)

    fun digestHex(algorithm: String, input: String?): String {
        if (input == null) return ""
        val bytes = java.security.MessageDigest.getInstance(algorithm).digest(input.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking undoes sign extension: byte 0xFF is -1 as an Int, shr 4 is still -1, and and
            // 0xF leaves 15, so 'F'.
            sb.append("0123456789ABCDEF"[b.toInt() shr 4 and 0xF])
            sb.append("0123456789ABCDEF"[b.toInt() and 0xF])
        }
        return sb.toString()
    }
}
