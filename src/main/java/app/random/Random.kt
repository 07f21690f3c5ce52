/*
 * Abstract random generator: subclasses supply only nextBits, and the base class builds booleans,
 * ints, longs and bounded ranges from it. Bounded draws use three paths: direct bit extraction for
 * power-of-two spans, modulo with rejection for other spans, and repeated full-width draws when
 * the span overflows. The companion Default forwards every call to a platform-created
 * implementation and serializes as a proxy that resolves back to itself.
 */
package app.random

import app.exceptions.Platform
import java.io.Serializable

abstract class Random {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextBoolean(): Boolean = nextBits(1) != 0

    open fun nextInt(): Int = nextBits(32)

    open fun nextInt(until: Int): Int = nextInt(0, until)

    open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val n = until - from

        // until - from overflowed, e.g. from = -2_000_000_000 and until = 2_000_000_000; full Ints
        // are drawn until one falls in range.
        if (n <= 0 && n != Int.MIN_VALUE) {
            // Range does not fit into a positive Int: draw until a value lands inside it
            var rnd: Int
            do {
                rnd = nextInt()
            } while (rnd !in from until until)
            return rnd
        } else {
            var rnd: Int
            // n and -n equals n only for powers of two: n = 8 keeps 8, so nextBits(3) yields 0..7
            // uniformly.
            if (n and -n == n) {
                // Power-of-two range: take the needed number of bits directly
                val bits = nextBits(n.floorLog2())
                rnd = bits
            } else {
                do {
                    // ushr(1) gives a non-negative 31-bit value; the loop rejects draws whose
                    // block of n values would run past Int.MAX_VALUE, so each remainder stays
                    // equally likely.
                    val bits = nextInt().ushr(1)
                    rnd = bits % n
                } while (bits - rnd + (n - 1) < 0)
            }
            return from + rnd
        }
    }

    /**
     * The second Int is added sign-extended, not masked to its low 32 bits.
     */
    open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

    open fun nextLong(from: Long, until: Long): Long {
        checkRangeBounds(from, until)

        val n = until - from

        if (n > 0) {
            var rnd: Long
            // Power-of-two span: below 2^32 the low bits suffice, exactly 2^32 takes one full
            // unsigned Int, and larger spans such as 2^34 combine nextBits(2) shifted by 32 with
            // 32 low bits.
            if (n and -n == n) {
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                rnd = if (nLow != 0) {
                    val low = nextBits(nLow.floorLog2())
                    low.toLong() and 0xFFFFFFFFL
                } else if (nHigh == 1) {
                    val high = nextInt()
                    high.toLong() and 0xFFFFFFFFL
                } else {
                    val high = nextBits(nHigh.floorLog2()).toLong() shl 32
                    val low = nextInt().toLong() and 0xFFFFFFFFL
                    high + low
                }
            } else {
                do {
                    val bits = nextLong().ushr(1)
                    rnd = bits % n
                } while (bits - rnd + (n - 1) < 0)
            }
            return from + rnd
        } else {
            var rnd: Long
            do {
                rnd = nextLong()
            } while (rnd !in from until until)
            return rnd
        }
    }

    companion object Default : Random(), Serializable {
        private val impl = Platform.instance.create()

        private object Serialized : Serializable {
            private fun readResolve(): Any = Default
        }

        /**
         * Serialization writes the Serialized proxy, whose readResolve returns Default, so
         * deserializing yields the same singleton.
         */
        private fun writeReplace(): Any = Serialized

        override fun nextBits(bitCount: Int): Int = impl.nextBits(bitCount)

        override fun nextInt(): Int = impl.nextInt()

        override fun nextInt(until: Int): Int = impl.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = impl.nextInt(from, until)

        override fun nextLong(): Long = impl.nextLong()

        override fun nextLong(from: Long, until: Long): Long = impl.nextLong(from, until)

        override fun nextBoolean(): Boolean = impl.nextBoolean()
    }
}
