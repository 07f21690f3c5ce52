/*
 * Parses a nine-byte message into a two-byte payload from bytes 1 and 2 and a name formatted from
 * the six bytes at indices 3 to 8.
 */
package message.packet

import bluetooth.address.BluetoothAddress

class NamePacket(rawData: ByteArray) : BluetoothAddress(rawData) {

  private var _payload: ByteArray? = null
  override val __payload: ByteArray?
    get() = _payload

  private var _name: String? = null
  override val __name: String?
    get() = _name

  override fun parse(): Boolean {
    if (rawBytes.size != 9) return false

    _payload = rawBytes.sliceArray(1..2)
    _name = rawBytes.sliceArray(3..rawBytes.size - 1).formatAddress

    return true
  }

  // The address read as the name, and its six bytes
  override fun getAddressString(): String = _name ?: ""
  /**
   * Unlike getAddressString, this reads rawBytes directly and does not depend on parse having run.
   */
  override fun getAddressData(): ByteArray = rawBytes.sliceArray(3 until rawBytes.size)

  companion object
}
