/*
 * Tracks one written frame at a time. pending holds the last verified frame, and a newer verify
 * replaces it, so only the latest frame can be retried or confirmed.
 */
package app.ble.packet

/**
 * The write side of the link: verify takes a frame (type byte and two-byte client id at least)
 * and writes it through the listener; it stays pending until its write is confirmed (onData with
 * the same bytes), retried, failed or reset. Nothing is written before a listener is set.
 */
class PacketParser {
    interface PayloadListener {
        fun onPayload(payload: ByteArray)
    }

    private var listener: PayloadListener? = null
    private var pending: ByteArray? = null

    fun setListener(listener: PayloadListener) {
        this.listener = listener
    }

    fun verify(payload: ByteArray): Boolean {
        // Frames shorter than three bytes are refused and leave any pending frame untouched; for
        // example, a two-byte array returns false.
        if (payload.size < 3) return false
        // With no listener the frame is still kept pending, so a retry after setListener writes
        // it.
        pending = payload
        listener?.onPayload(payload)
        return true
    }

    fun retry() {
        pending?.let { listener?.onPayload(it) }
    }

    fun onData(data: ByteArray) {
        // Only an exact byte match clears the pending frame. Other data, or data arriving with
        // nothing pending, changes nothing.
        if (pending?.contentEquals(data) == true) pending = null
    }

    fun onFailure() {
        pending = null
    }

    fun reset() {
        pending = null
        listener = null
    }
}
