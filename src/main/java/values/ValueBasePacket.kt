/*
 * Abstract base for packets read from raw bytes: subclasses supply the payload and the
 * characteristic, rawValue and value return them, and characteristicOf builds a Characteristic
 * from three byte arrays.
 */
package values

import app.binary.BinaryBase
import attribute.Characteristic

/** An answer carrying a characteristic: client id and value (ValuePacket). */
abstract class ValueBasePacket(rawData: ByteArray) : BinaryBase(rawData) {
    abstract val __payload: ByteArray?
    abstract val __value: Characteristic?

    val rawValue: ByteArray?
        get() = __payload
    val value: Characteristic?
        get() = __value

    fun characteristicOf(first: ByteArray, second: ByteArray, value: ByteArray) =
        Characteristic(first, second, value)
}
