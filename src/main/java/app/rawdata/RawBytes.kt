package app.rawdata

import app.binary.BinaryBase

abstract class RawBytes(rawData: ByteArray): BinaryBase(rawData) {
    /**
     * Each access calls readBytes again, and nothing is cached here.
     */
    val bytes: ByteArray
        get() = readBytes()

    abstract fun readBytes(): ByteArray

    // The client id the subclass reads; the dispatcher takes it as payload
    abstract val _payloadData: ByteArray?
    val payload: ByteArray?
        get() = _payloadData
}
