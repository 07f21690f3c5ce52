package message.packet

import app.bytes.EncodedBlob

class ExtendedLengthPacket(rawData: ByteArray) : EncodedBlob(rawData) {

  private var _payload: ByteArray? = null
  override val _payloadData: ByteArray?
    get() = _payload

  private var _length: ByteArray? = null
  override val _lengthData: ByteArray?
    get() = _length

  override fun parse(): Boolean {
    if (rawBytes.size < 4) return false

    _length = rawBytes.sliceArray(1..2)

    // A count of 0 needs exactly 4 bytes and yields an empty payload; counts above 127 read
    // negative and always fail.
    val payloadSize = rawBytes[3] * 2

    // the byte at index 3 counts the two-byte entries that must follow
    if (4 + payloadSize != rawBytes.size) return false

    // extract payload from index 4 to the end
    _payload = rawBytes.sliceArray(4..payloadSize + 3)

    return true
  }

  companion object
}
