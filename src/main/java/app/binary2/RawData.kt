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
}
