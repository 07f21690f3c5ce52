/*
 * Accepts exactly three bytes and keeps bytes 1 and 2 as the payload. readBytes returns that
 * payload, or an empty array until parse succeeds.
 */
package message.packet

import app.rawdata.RawBytes

class PayloadPacket(rawData: ByteArray) : RawBytes(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadData: ByteArray?
    get() = _payload

  override fun parse(): Boolean {
    if (rawBytes.size != 3) return false

    _payload = rawBytes.sliceArray(1..2)

    return true
  }

  override fun readBytes(): ByteArray = _payload ?: ByteArray(0)

  companion object
}
