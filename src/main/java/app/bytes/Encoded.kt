/*
 * Base classes for answers. header, body and payload are other names for fields a subclass
 * defines, read through on every access. They return whatever the subclass holds, null included.
 */
package app.bytes

import app.binary.BinaryBase

/**
 * An answer with a counted list of two-byte entries after the client id: header is the entries,
 * body the client id (LengthPrefixedPacket).
 */
abstract class EncodedPayload(rawData: ByteArray) : BinaryBase(rawData) {
    abstract val _payloadData: ByteArray?
    abstract val _lengthData: ByteArray?

    val header: ByteArray?
        get() = _payloadData
    val body: ByteArray?
        get() = _lengthData
}

/** The same layout for another answer (ExtendedLengthPacket). */
abstract class EncodedBlob(rawData: ByteArray) : EncodedPayload(rawData)

/** An answer with only the client id (RawPayloadPacket). */
abstract class EncodedSimple(rawData: ByteArray) : BinaryBase(rawData) {
    abstract val _payloadData: ByteArray?

    val payload: ByteArray?
        get() = _payloadData
}
