/*
 * Parses a four-byte message into a two-byte payload from bytes 1 and 2 and an enabled state.
 * computeBytes and isEnabled return those parsed values.
 */
package message.packet

import app.binary.CompactBinaryPayload

class FlagPacket(rawData: ByteArray) : CompactBinaryPayload(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadForBytes: ByteArray?
    get() = _payload

  private var _state: Boolean = false
  val _isEnabled: Boolean
    get() = _state

  override fun parse(): Boolean {
    if (rawBytes.size != 4) return false

    _payload = rawBytes.sliceArray(1..2)

    // the state is set when the byte at index 3 is zero
    _state = rawBytes[3].toInt() == 0

    return true
  }

  /**
   * Until parse has succeeded this yields an empty array rather than null.
   */
  override fun computeBytes(): ByteArray = _payload ?: ByteArray(0)
  fun isEnabled(): Boolean = _isEnabled

  companion object
}
