/*
 * Sends frames to the listener one at a time. At most one frame is out at once, held in waiting,
 * and the rest wait in queue in FIFO order. Every public method holds the object lock, and
 * onPayload runs while that lock is held.
 */
package app.channel

/**
 * The session's requests, one at a time: send queues a frame and hands it on when none waits for
 * an answer; resume (an answer came) hands on the next, retry hands the waiting one on again,
 * cancel drops it and goes on, clear drops all, reset also forgets the listener.
 */
class PacketChannel {
    interface PayloadListener {
        fun onPayload(payload: ByteArray)
    }

    private var listener: PayloadListener? = null
    private val queue = ArrayDeque<ByteArray>()
    private var waiting: ByteArray? = null

    @Synchronized
    fun setPayloadListener(listener: PayloadListener) {
        this.listener = listener
        // Flushes the head of the queue, so frames sent before a listener existed go out once it
        // is set.
        next()
    }

    @Synchronized
    fun send(bytes: ByteArray) {
        queue.addLast(bytes)
        // For example, send A then B: A goes out and waits, and B stays queued until resume.
        next()
    }

    @Synchronized
    fun retry() {
        // With nothing waiting, or with no listener, this does nothing.
        waiting?.let { listener?.onPayload(it) }
    }

    @Synchronized
    fun resume() {
        waiting = null
        next()
    }

    @Synchronized
    fun cancel() = resume()

    @Synchronized
    fun clear() {
        queue.clear()
        waiting = null
    }

    @Synchronized
    fun reset() {
        clear()
        listener = null
    }

    private fun next() {
        val listener = listener ?: return
        if (waiting != null) return
        val bytes = queue.removeFirstOrNull() ?: return
        waiting = bytes
        listener.onPayload(bytes)
    }
}
