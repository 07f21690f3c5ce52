/*
 * Turns a received frame into its packet class by its first byte. decode looks the type up among
 * the read-characteristic records, and decodeLegacy looks it up among the notify answers. The
 * chosen constructor receives the whole array, type byte included.
 */
package app.codec

import app.binary.BinaryBase
import message.packet.BooleanPairPacket
import message.packet.CommandPacket
import message.packet.ExtendedLengthPacket
import message.packet.ExtendedModePacket
import message.packet.FlagPacket
import message.packet.LengthPrefixedPacket
import message.packet.ModePacket
import message.packet.NamePacket
import message.packet.PayloadPacket
import message.packet.RawPayloadPacket
import message.packet.ShortPacket
import message.packet.ToggleStatePacket
import message.packet.ValuePacket
import message.packet.ValueWrapperPacket
import records.CodedRecord
import records.LengthPrefixedRecord
import records.PairRecord
import records.ParsedRecord
import records.StatusRecord
import records.TaggedRecord
import records.TimestampRecord
import records.TwoPartRecord

/**
 * Picks the class of a frame from its type byte (byte 0): the types number the classes in the
 * order AutoPlaySession routes them, from 0. An empty frame or an unknown type gives null. The
 * frame is only wrapped here; the dispatcher parses it.
 */
object PacketDecoder {
    // Frames on the read characteristic
    private val records: List<(ByteArray) -> BinaryBase> = listOf(
        ::TimestampRecord, ::TwoPartRecord, ::ParsedRecord, ::StatusRecord,
        ::CodedRecord, ::LengthPrefixedRecord, ::TaggedRecord, ::PairRecord
    )

    // Answers on the notify characteristic
    private val answers: List<(ByteArray) -> BinaryBase> = listOf(
        ::ValuePacket, ::CommandPacket, ::NamePacket, ::ValueWrapperPacket, ::ModePacket,
        ::ExtendedModePacket, ::BooleanPairPacket, ::LengthPrefixedPacket, ::ExtendedLengthPacket,
        ::RawPayloadPacket, ::ToggleStatePacket, ::ShortPacket, ::FlagPacket, ::PayloadPacket
    )

    /**
     * There are eight records, so types 0 to 7 apply; for example, a frame starting with 3 becomes
     * a StatusRecord.
     */
    fun decode(rawData: ByteArray): BinaryBase? = pick(records, rawData)

    /**
     * There are fourteen answers, so types 0 to 13 apply; for example, a frame starting with 1
     * becomes a CommandPacket.
     */
    fun decodeLegacy(rawData: ByteArray): BinaryBase? = pick(answers, rawData)

    /**
     * The byte is masked to 0..255. A signed byte such as -128 therefore becomes 128, which is
     * past both lists, and gives null instead of a negative index.
     */
    private fun pick(types: List<(ByteArray) -> BinaryBase>, rawData: ByteArray): BinaryBase? =
        rawData.firstOrNull()?.let { types.getOrNull(it.toInt() and 0xFF) }?.invoke(rawData)
}
