package app.binary

import codec.BinaryBase

abstract class BinaryPayload(rawData: ByteArray) : BinaryBase(rawData) {

    abstract fun computePrimary(): ByteArray
    abstract fun computeSecondary(): ByteArray

    /**
     * Recomputed on every call; the bytes are never cached.
     */
    fun primaryBytes()   = computePrimary()
    fun secondaryBytes() = computeSecondary()
}
