/*
 * Abstract base for packets read from raw bytes: subclasses supply the payload and the descriptor,
 * header and mode return them, and descriptorOf wraps bytes in a Descriptor.
 */
package wrapper

import app.binary.BinaryBase
import attribute.Descriptor

/** An answer carrying a descriptor: client id and descriptor bytes (ValueWrapperPacket). */
abstract class ValueWrapperBasePacket(rawData: ByteArray) : BinaryBase(rawData) {
    abstract val _rawPayload: ByteArray?
    abstract val _descriptor: Descriptor?

    val header: ByteArray?
        get() = _rawPayload
    val mode: Descriptor?
        get() = _descriptor

    fun descriptorOf(bytes: ByteArray) = Descriptor(bytes)
}
