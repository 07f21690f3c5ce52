/*
 * Each class wraps one frame and splits it in parse(). The length is checked first: on a wrong
 * size parse returns false and leaves every field null. Every field is filled by sliceArray or
 * copyOf, so none shares storage with rawBytes.
 */
package records

import app.binary.BinaryBase
import attribute.Characteristic
import attribute.Descriptor
import info.CharacteristicInfo
import info.DescriptorInfo

// Frames the headset sends on its own on the read characteristic (PacketDecoder.decode). Byte 0
// is the type and bytes 1–2 the client id, as in the answers of message.packet; the fields of each
// record are null until parse() returns true.

/** A characteristic the headset reports: 11 bytes, laid out as ValuePacket. */
class TimestampRecord(rawData: ByteArray) : BinaryBase(rawData) {
    var header: ByteArray? = null
    var value: Characteristic? = null

    override fun parse(): Boolean {
        // The frame must be exactly 11 bytes: the type, the client id at 1–2, then slices at 3–4,
        // 5–6 and 7–10. These are handed to Characteristic in that order.
        if (rawBytes.size != 11) return false
        header = rawBytes.sliceArray(1..2)
        value = Characteristic(rawBytes.sliceArray(3..4), rawBytes.sliceArray(5..6), rawBytes.sliceArray(7..10))
        return true
    }
}

/**
 * Notify data: an app-linkage command, passed on whole (firstPart); its client id stands at
 * bytes 4–5 (secondPart), after the type, the command kind and two parameter bytes.
 */
class TwoPartRecord(rawData: ByteArray) : BinaryBase(rawData) {
    var firstPart: ByteArray? = null
    var secondPart: ByteArray? = null

    override fun parse(): Boolean {
        // Six bytes are the fewest that still hold the client id at 4–5; longer frames are
        // accepted and kept whole.
        if (rawBytes.size < 6) return false
        // copyOf keeps the full frame, type byte included, as its own array apart from rawBytes.
        firstPart = rawBytes.copyOf()
        secondPart = rawBytes.sliceArray(4..5)
        return true
    }
}

/** A descriptor the headset reports: its bytes from index 3, at least two. */
class ParsedRecord(rawData: ByteArray) : BinaryBase(rawData) {
    var header: ByteArray? = null
    var value: Descriptor? = null

    override fun parse(): Boolean {
        // At least five bytes guarantee two descriptor bytes after the client id. For example, a
        // 7-byte frame gives Descriptor the bytes 3–6.
        if (rawBytes.size < 5) return false
        header = rawBytes.sliceArray(1..2)
        value = Descriptor(rawBytes.sliceArray(3 until rawBytes.size))
        return true
    }
}

/** The headset's mode (byte 3) and notification state (byte 4): 5 bytes. */
class StatusRecord(rawData: ByteArray) : BinaryBase(rawData) {
    var header: ByteArray? = null
    var payload: CharacteristicInfo? = null
    var mode: DescriptorInfo? = null

    override fun parse(): Boolean {
        if (rawBytes.size != 5) return false
        header = rawBytes.sliceArray(1..2)
        // A zero at byte 3 means NORMAL. Any other value, negative bytes included, means
        // INTERACTION.
        payload = if (rawBytes[3].toInt() == 0) CharacteristicInfo.NORMAL else CharacteristicInfo.INTERACTION
        // Byte 4 is passed to DescriptorInfo.of as the raw Byte, without masking.
        mode = DescriptorInfo.of(rawBytes[4])
        return true
    }
}

/** A service code, byte 3 read unsigned: 4 bytes. */
class CodedRecord(rawData: ByteArray) : BinaryBase(rawData) {
    var header: ByteArray? = null
    var code: Int? = null

    override fun parse(): Boolean {
        if (rawBytes.size != 4) return false
        header = rawBytes.sliceArray(1..2)
        // Masking with 0xFF reads the byte unsigned, so 0xC8 gives 200 rather than -56.
        code = rawBytes[3].toInt() and 0xFF
        return true
    }
}

/** Byte 3 counts the two-byte entries that follow (header); body is the client id. */
class LengthPrefixedRecord(rawData: ByteArray) : BinaryBase(rawData) {
    var header: ByteArray? = null
    var body: ByteArray? = null

    override fun parse(): Boolean {
        // The size must equal 4 plus twice the unsigned count in byte 3. A count of 3 needs
        // exactly 10 bytes, and a count of 0 needs exactly 4, which leaves an empty header.
        if (rawBytes.size < 4 || 4 + (rawBytes[3].toInt() and 0xFF) * 2 != rawBytes.size) return false
        // Unlike TimestampRecord, StatusRecord and the others, here body holds the client id and
        // header holds the entries.
        body = rawBytes.sliceArray(1..2)
        header = rawBytes.sliceArray(4 until rawBytes.size)
        return true
    }
}

/** The link's MTU as the headset reports it, bytes 3 on (header); body is the client id. */
class TaggedRecord(rawData: ByteArray) : BinaryBase(rawData) {
    var header: ByteArray? = null
    var body: ByteArray? = null

    override fun parse(): Boolean {
        // Any frame of four or more bytes passes, and header takes everything from byte 3 onward,
        // however long.
        if (rawBytes.size < 4) return false
        body = rawBytes.sliceArray(1..2)
        header = rawBytes.sliceArray(3 until rawBytes.size)
        return true
    }
}

/**
 * MtuRecord names the same class, so both names parse the same way.
 */
typealias MtuRecord = TaggedRecord

/** A characteristic write the headset reports: client id (header), then the bytes (body). */
class PairRecord(rawData: ByteArray) : BinaryBase(rawData) {
    var header: ByteArray? = null
    var body: ByteArray? = null

    override fun parse(): Boolean {
        // The frame needs at least one body byte, so a 4-byte frame yields a one-byte body.
        if (rawBytes.size < 4) return false
        header = rawBytes.sliceArray(1..2)
        body = rawBytes.sliceArray(3 until rawBytes.size)
        return true
    }
}
