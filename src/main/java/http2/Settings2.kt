package http2

/**
 * Holds ids 0 until 10. Ids outside that range are never stored, flagged or counted.
 */
class Settings2 {
    /** Bit set of the ids that have a value in [values]. */
    @JvmField
    var presentFlags: Int = 0
    @JvmField
    val values = IntArray(COUNT)

    /**
     * Returns the stored value whether or not the id is set, so an unset id reads 0. An id outside
     * 0 until 10 throws.
     */
    operator fun get(id: Int): Int {
        return values[id]
    }

    val headerTableSize: Int
        get() = if (presentFlags and (1 shl HEADER_TABLE_SIZE) != 0)
            values[HEADER_TABLE_SIZE]
        else
            -1

    val maxConcurrentStreams: Int
        get() = if (presentFlags and (1 shl MAX_CONCURRENT_STREAMS) != 0)
            values[MAX_CONCURRENT_STREAMS]
        else
            Integer.MAX_VALUE

    val initialWindowSize: Int
        get() = if (presentFlags and (1 shl INITIAL_WINDOW_SIZE) != 0)
            values[INITIAL_WINDOW_SIZE]
        else
            65535

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (presentFlags and (1 shl MAX_FRAME_SIZE) != 0)
            values[MAX_FRAME_SIZE]
        else
            defaultValue
    }

    /**
     * Out-of-range ids are dropped silently. Returns this so calls chain, e.g. set(4, 100).set(7,
     * 1 shl 20) sets flag bits 16 and 128.
     */
    operator fun set(id: Int, value: Int): Settings2 {
        if (id >= 0 && id < values.size) {
            presentFlags = presentFlags or (1 shl id)
            values[id] = value
        }
        return this
    }

    /**
     * Counts the set ids, e.g. flags 0b10010010 (ids 1, 4 and 7) gives 3.
     */
    fun size(): Int {
        return Integer.bitCount(presentFlags)
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return presentFlags and bit != 0
    }

    /**
     * Only ids set in other are copied, and they overwrite the values here. Ids set only here are
     * kept.
     */
    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (other.isSet(i)) set(i, other[i])
        }
    }

    companion object {

        private const val COUNT = 10

        /** Id of the header table size; -1 when unset. */
        private const val HEADER_TABLE_SIZE = 1

        /** Id of the maximum number of concurrent streams; unbounded when unset. */
        private const val MAX_CONCURRENT_STREAMS = 4

        /** Id of the initial window size; 65,535 when unset. */
        private const val INITIAL_WINDOW_SIZE = 7

        /** Id of the maximum frame size; the caller's default when unset. */
        private const val MAX_FRAME_SIZE = 5
    }

}
