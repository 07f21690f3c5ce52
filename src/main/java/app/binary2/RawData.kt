package app.binary2

import app.binary.BinaryBase

abstract class RawData(rawData: ByteArray) : BinaryBase(rawData) {
    /**
     * Both accessors call the subclass readers each time, with no caching.
     */
    fun getBytes(): ByteArray {
        return readBytes()
    }

    fun isFlagSet(): Boolean {
        return readFlag()
    }

    abstract fun readBytes(): ByteArray

    abstract fun readFlag(): Boolean

    // The fields the subclass reads, under the names the dispatcher calls
    abstract val _payloadData: ByteArray?
    abstract val _primaryFlag: Boolean
    val payload: ByteArray?
        get() = _payloadData
    fun settingFlag(): Boolean = _primaryFlag
}
