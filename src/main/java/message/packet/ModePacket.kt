package message.packet

import info.CharacteristicInfo
import mode.ModeBasePacket

class ModePacket(rawData: ByteArray) : ModeBasePacket(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadData: ByteArray?
    get() = _payload

  private var _mode: CharacteristicInfo? = null
  override val _characteristic: CharacteristicInfo?
    get() = _mode

  override fun parse(): Boolean {
    // Exactly 4 bytes are required; any nonzero byte at index 3, not just 1, selects interaction
    // mode.
    if (rawBytes.size != 4) return false

    // extract payload from index 1 to index 2
    _payload = rawBytes.sliceArray(1..2)
    // the byte at index 3 selects normal (0) or interaction mode
    _mode = if (rawBytes[3].toInt() == 0) CharacteristicInfo.NORMAL else CharacteristicInfo.INTERACTION

    return true
  }

  companion object
}
