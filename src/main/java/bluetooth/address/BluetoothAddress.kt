package bluetooth.address

import binary.BinaryBase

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
}
