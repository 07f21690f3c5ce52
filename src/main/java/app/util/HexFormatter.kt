package app.util

/** Bytes as upper-case hex pairs separated by spaces, for logs, e.g. [1, -1] gives "01 FF". */
object HexFormatter {
    /**
     * %02X pads each byte to two digits; a negative byte prints its two's-complement value.
     */
    fun format(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it) }
}
