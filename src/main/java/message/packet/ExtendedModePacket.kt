/*
 * Parses a fixed five-byte message. Bytes 1 and 2 become the payload, byte 3 sets the enabled flag
 * when it is zero, and the byte at index 4 is handed to readMode for the characteristic.
 */
package message.packet

import info.CharacteristicInfo
import info.DescriptorInfo
import mode.ExtendedModeBasePacket

class ExtendedModePacket(rawData: ByteArray) : ExtendedModeBasePacket(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadData: ByteArray?
    get() = _payload

  private var _mode: CharacteristicInfo? = null
  override val _characteristic: CharacteristicInfo?
    get() = _mode

  private var _state: DescriptorInfo? = null
  override val _descriptor: DescriptorInfo?
    get() = _state

  private var _flag: Boolean = false
  val _enabled: Boolean
    get() = _flag

  override fun parse(): Boolean {
    // Any other length returns false and leaves every field at its default.
    if (rawBytes.size != 5) return false

    _payload = rawBytes.sliceArray(1..2)

    // read flag
    _flag = rawBytes[3].toInt() == 0

    _mode = readMode(4)

    return true
  }

  companion object
}
