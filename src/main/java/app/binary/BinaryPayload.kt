package app.binary

abstract class BinaryPayload(rawData: ByteArray) : BinaryBase(rawData) {

    abstract fun computePrimary(): ByteArray
    abstract fun computeSecondary(): ByteArray

    /**
     * Recomputed on every call; the bytes are never cached.
     */
    fun primaryBytes()   = computePrimary()
    fun secondaryBytes() = computeSecondary()

    // The fields the subclass reads; the dispatcher takes the client id as payload
    abstract val byteFlag: ByteArray?
    abstract val bytePayload: ByteArray?
    val payload: ByteArray?
        get() = bytePayload
}
