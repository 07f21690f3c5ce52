package app.rawdata

import app.binary.BinaryBase

abstract class RawBytes(rawData: ByteArray): BinaryBase(rawData) {
    /**
     * Each access calls readBytes again, and nothing is cached here.
     */
    val bytes: ByteArray
        get() = readBytes()

    abstract fun readBytes(): ByteArray
}
