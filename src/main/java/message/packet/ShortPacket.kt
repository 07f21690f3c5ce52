/*
 * Accepts exactly three bytes and keeps bytes 1 and 2 as the payload, which computeSecondary
 * returns.
 */
package message.packet

import app.binary.BinaryPayload

class ShortPacket(rawData: ByteArray) : BinaryPayload(rawData) {

  private var _flag: ByteArray? = null
  override val byteFlag: ByteArray?
    get() = _flag

  private var _payload: ByteArray? = null
  override val bytePayload: ByteArray?
    get() = _payload

  override fun parse(): Boolean {
    if (rawBytes.size != 3) return false

    _payload = rawBytes.sliceArray(1..2)
    return true
  }

  /**
   * Both readers substitute an empty array for a null field, so callers get a non-null array.
   */
  override fun computePrimary(): ByteArray = _flag ?: ByteArray(0)
  override fun computeSecondary(): ByteArray = _payload ?: ByteArray(0)

  companion object
}
