/*
 * Stores the current client id and matches incoming ids against it by byte content.
 */
package app.dispatch

object ClientIdHolder {
    @JvmField
    var clientId: ByteArray? = null

    // Id accepted in addition to the stored one
    @JvmField
    val ANY_CLIENT_ID = byteArrayOf((0xFF).toByte(), (0xFF).toByte())

    fun isValidClientId(clientId: ByteArray): Boolean {
        // Until a non-null id is stored, every id is rejected, the wildcard included.
        val currentId = this.clientId ?: return false
        return clientId.contentEquals(currentId) || clientId.contentEquals(ANY_CLIENT_ID)
    }

    fun setClientId(clientId: ByteArray?) {
        this.clientId = clientId
    }
}
