package message.packet

import command.RawPacket

class CommandPacket(rawData: ByteArray) : RawPacket(rawData) {

  private var _payload: ByteArray? = null
  override val __payload: ByteArray?
    get() = _payload

  private var _data: ByteArray? = null
  override val __data: ByteArray?
    get() = _data

  override fun parse(): Boolean {
    // Input shorter than three bytes is rejected; bytes 1 and 2 become the payload and byte 0 is skipped.
    if (rawBytes.size < 3) return false
    _payload = rawBytes.sliceArray(1..2)

    return true
  }
}
