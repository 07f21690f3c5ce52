/*
 * Parses a fixed five-byte message into a two-byte payload from bytes 1 and 2 and two flags from
 * bytes 3 and 4. parse must succeed before the readers return anything but defaults.
 */
package message.packet

import app.binary2.RawData

class BooleanPairPacket(rawData: ByteArray) : RawData(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadData: ByteArray?
    get() = _payload

  private var _flagOne: Boolean = false
  override val _primaryFlag: Boolean
    get() = _flagOne

  private var _flagTwo: Boolean = false

  override fun parse(): Boolean {
    if (rawBytes.size != 5) return false

    _payload = rawBytes.sliceArray(1..2)

    // read flags
    _flagTwo = rawBytes[3].toInt() == 0
    // The two flag bytes are tested differently, so [_, a, b, 0, 1] sets both flags.
    _flagOne = rawBytes[4].toInt() == 1

    return true
  }

  // RawData's readers: the client id and the second flag
  override fun readBytes(): ByteArray = _payload ?: ByteArray(0)
  override fun readFlag(): Boolean = _flagTwo

  companion object
}
