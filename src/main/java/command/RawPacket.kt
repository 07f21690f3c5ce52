package command

import app.binary.BinaryBase

/** A bare answer of the headset: the client id it answers (CommandPacket). */
abstract class RawPacket(rawData: ByteArray) : BinaryBase(rawData) {
    abstract val __payload: ByteArray?
    abstract val __data: ByteArray?

    val firstPayload: ByteArray?
        get() = __payload
}
