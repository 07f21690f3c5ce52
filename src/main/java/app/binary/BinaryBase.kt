/*
 * Base for received frames. Subclasses implement parse to fill their fields, and describe gives
 * the class name with the raw bytes in hex for logs.
 */
package app.binary

import app.util.HexFormatter

/**
 * One frame from the headset link: byte 0 is its type, bytes 1–2 the client id in most types.
 * parse() reads the fields of the subclass and returns false when the size does not fit.
 */
abstract class BinaryBase(val rawBytes: ByteArray) {

    abstract fun parse(): Boolean

    fun describe(): String = "${javaClass.simpleName} ${HexFormatter.format(rawBytes)}"
}
