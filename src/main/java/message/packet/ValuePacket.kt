/*
 * Parses an eleven-byte message: bytes 1 and 2 become the payload, and the remaining eight bytes
 * are split up and passed to characteristicOf.
 */
package message.packet

import attribute.Characteristic
import values.ValueBasePacket

class ValuePacket(rawData: ByteArray) : ValueBasePacket(rawData) {

  private var _paylod: ByteArray? = null
  override val __payload: ByteArray?
    get() = _paylod

  private var _value: Characteristic? = null
  override val __value: Characteristic?
    get() = _value

  override fun parse(): Boolean {
    // The length adds up as one skipped byte, a two-byte payload, and fields of 2, 2 and 4 bytes.
    if (rawBytes.size != 11) return false

    _paylod = rawBytes.sliceArray(1..2)
    _value = characteristicOf(
      rawBytes.sliceArray(3..4),
      rawBytes.sliceArray(5..6),
      rawBytes.sliceArray(7..10)
    )

    return true
  }

  companion object
}
