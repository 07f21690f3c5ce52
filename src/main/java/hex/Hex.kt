package hex

import app.util.HexFormatter

/** For logs: the bytes as hex pairs, or "null". */
fun ByteArray?.toHex(): String = if (this == null) "null" else HexFormatter.format(this)

fun ByteArray.matches(other: ByteArray): Boolean = contentEquals(other)
