package app.binary

import codec.BinaryBase

abstract class CompactBinaryPayload(rawData: ByteArray) : BinaryBase(rawData) {

    abstract fun computeBytes(): ByteArray

    /**
     * Each call runs computeBytes again; the result is never cached.
     */
    fun getBytes(): ByteArray = computeBytes()
}
