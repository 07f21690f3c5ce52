/*
 * Subclasses supply the parsed bytes through the underscore-prefixed abstract properties, and the
 * public payload, mode and extendedMode properties return them unchanged. ExtendedModeBasePacket
 * can also turn any raw byte into a mode when asked.
 */
package mode

import app.binary.BinaryBase
import info.CharacteristicInfo
import info.DescriptorInfo

/** An answer carrying the headset's mode: client id and mode (ModePacket). */
abstract class ModeBasePacket(rawData: ByteArray) : BinaryBase(rawData) {
    abstract val _payloadData: ByteArray?
    abstract val _characteristic: CharacteristicInfo?

    val payload: ByteArray?
        get() = _payloadData
    val mode: CharacteristicInfo?
        get() = _characteristic
}

/** The mode answer with a descriptor state beside it (ExtendedModePacket). */
abstract class ExtendedModeBasePacket(rawData: ByteArray) : ModeBasePacket(rawData) {
    abstract val _descriptor: DescriptorInfo?

    val extendedMode: DescriptorInfo?
        get() = _descriptor

    /** The mode byte at index, as ModePacket reads it: 0 is normal, any other interaction. */
    fun readMode(index: Int): CharacteristicInfo? = rawBytes.getOrNull(index)?.let {
        // Because getOrNull is used, an index outside the array gives null instead of throwing.
        // For example, a 4-byte packet read at index 5 returns null, and so does any negative
        // index.
        if (it.toInt() == 0) CharacteristicInfo.NORMAL else CharacteristicInfo.INTERACTION
    }
}
