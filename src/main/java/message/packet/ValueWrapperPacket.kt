/*
 * Parses a message of at least five bytes into a two-byte payload from bytes 1 and 2 and a
 * descriptor built from every byte after index 2.
 */
package message.packet

import attribute.Descriptor
import wrapper.ValueWrapperBasePacket

class ValueWrapperPacket(rawData: ByteArray) : ValueWrapperBasePacket(rawData) {

  private var _payload: ByteArray? = null
  override val _rawPayload: ByteArray?
    get() = _payload

  private var _value: Descriptor? = null
  override val _descriptor: Descriptor?
    get() = _value

  override fun parse(): Boolean {
    // The minimum of five guarantees that descriptorOf receives at least two bytes.
    if (rawBytes.size < 5) return false

    _payload = rawBytes.sliceArray(1..2)
    _value = descriptorOf(rawBytes.sliceArray(3..rawBytes.size - 1))

    return true
  }

  companion object
}
