package app.binary

abstract class CompactBinaryPayload(rawData: ByteArray) : BinaryBase(rawData) {

    abstract fun computeBytes(): ByteArray

    /**
     * Each call runs computeBytes again; the result is never cached.
     */
    fun getBytes(): ByteArray = computeBytes()

    // The client id the subclass reads; the dispatcher takes it as payload
    abstract val _payloadForBytes: ByteArray?
    val payload: ByteArray?
        get() = _payloadForBytes
}
