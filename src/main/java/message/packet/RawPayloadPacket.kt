/*
 * Accepts exactly three bytes and stores bytes 1 and 2 as the payload. Byte 0 is ignored and any
 * other length is rejected.
 */
package message.packet

import app.bytes.EncodedSimple

class RawPayloadPacket(rawData: ByteArray) : EncodedSimple(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadData: ByteArray?
    get() = _payload

  override fun parse(): Boolean {
    if (rawBytes.size != 3) return false

    _payload = rawBytes.sliceArray(1..2)
    return true
  }

  companion object
}
