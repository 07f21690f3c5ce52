package bluetooth.address

import app.binary.BinaryBase

abstract class BluetoothAddress(rawData: ByteArray) : BinaryBase(rawData) {

    abstract fun getAddressString(): String

    abstract fun getAddressData(): ByteArray

    /**
     * Alias for getAddressString; each subclass decides the actual text format.
     */
    fun getAddress() = getAddressString()

    fun getAddressBytes() = getAddressData()

    // Formats the bytes as upper-case hex pairs separated by colons
    fun formatAddress(bdAddressByte: ByteArray): String =
        bdAddressByte.joinToString(separator = ":") { String.format("%02X", it) }

    val ByteArray.formatAddress: String
        get() = formatAddress(this)

    // The fields the subclass reads, under the names the dispatcher calls
    abstract val __payload: ByteArray?
    abstract val __name: String?
    val payload: ByteArray?
        get() = __payload
    val name: String?
        get() = __name
}
