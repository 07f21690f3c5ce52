/*
 * Parses a four-byte message into a two-byte payload from bytes 1 and 2 and an enabled state that
 * isEnabled reports.
 */
package message.packet

import toggle.ToggleBasePacket

class ToggleStatePacket(rawData: ByteArray) : ToggleBasePacket(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadData: ByteArray?
    get() = _payload

  private var _state: Boolean = false
  val _enabled: Boolean
    get() = _state

  override fun parse(): Boolean {
    // For example, [_, a, b, 0] parses as enabled and [_, a, b, 1] as disabled.
    if (rawBytes.size != 4) return false

    _payload = rawBytes.sliceArray(1..2)

    // the state is set when the byte at index 3 is zero
    _state = rawBytes[3].toInt() == 0

    return true
  }

  fun isEnabled(): Boolean = _enabled

  companion object
}
