package toggle

import app.binary.BinaryBase

/** An answer carrying an on/off state beside the client id (ToggleStatePacket). */
abstract class ToggleBasePacket(rawData: ByteArray) : BinaryBase(rawData) {
    abstract val _payloadData: ByteArray?

    val payload: ByteArray?
        get() = _payloadData
}
