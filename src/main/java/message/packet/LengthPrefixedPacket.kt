package message.packet

import app.bytes.EncodedPayload

class LengthPrefixedPacket(rawData: ByteArray) : EncodedPayload(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadData: ByteArray?
    get() = _payload

  private var _length: ByteArray? = null
  override val _lengthData: ByteArray?
    get() = _length

  override fun parse(): Boolean {
    if (rawBytes.size < 4) return false

    _length = rawBytes.sliceArray(1..2)

    // Bytes are signed: a count of 3 means 6 payload bytes and a total of 10; a count above 127
    // reads negative and fails.
    val payloadSize = rawBytes[3] * 2

    // the byte at index 3 counts the two-byte entries that must follow
    if (4 + payloadSize != rawBytes.size) return false

    // extract payload from index 4 to the end
    _payload = rawBytes.sliceArray(4..payloadSize + 3)

    return true
  }

  companion object
}
