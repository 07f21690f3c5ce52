/*
 * Builds the two frames the session writes and recognizes them among written frames. Each frame is
 * the type byte, then the client id as given, then any parameters. Its size is therefore one plus
 * the id length plus the parameter length.
 */
package app.channel

import app.ble.CommandCallback
import app.dispatch.ClientIdHolder

// The frames the session writes: type byte, the two-byte client id, then the parameters.

object ConnectRequests {
    /** Answered by a CommandPacket of the same type. */
    const val TYPE: Byte = 1

    /**
     * For example, a two-byte id gives a three-byte frame starting with 1.
     */
    fun build(clientId: ByteArray): ByteArray = byteArrayOf(TYPE) + clientId
}

/**
 * Frames an app-linkage command for the headset. The tree holds no key or cipher of the link, so
 * the command goes framed for the client id as it is given.
 */
object PayloadEncryptor {
    const val TYPE: Byte = 2

    /**
     * For example, a two-byte id and a four-byte command give seven bytes starting with 2.
     */
    fun encrypt(clientId: ByteArray, payload: ByteArray): ByteArray = byteArrayOf(TYPE) + clientId + payload
}

/** Claims a written frame when it is one of the above for this client. */
object CommandCallbacks : CommandCallback {
    override fun onCommand(data: ByteArray): Boolean =
        data.size >= 3 && (data[0] == ConnectRequests.TYPE || data[0] == PayloadEncryptor.TYPE) &&
            ClientIdHolder.isValidClientId(data.sliceArray(1..2))
}
