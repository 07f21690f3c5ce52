/*
 * Yields characters from start toward end in steps of step, ending after end itself is returned.
 * If step points away from end the iterator starts out empty.
 */
package util.chars

import java.util.NoSuchElementException

class CharRangeIterator(start: Char, end: Char, step: Int) : CharIterator() {
    private val step: Int
    private val last: Int
    private var hasNextValue: Boolean
    private var next: Int
    override fun hasNext(): Boolean { return hasNextValue }
    override fun nextChar(): Char {
        val value = next
        // Returning end clears hasNextValue, so the next call throws.
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            next += step
        }
        return value.toChar()
    }

    init {
        last = end.toInt()
        this.step = step
        hasNextValue = if (step > 0) start.toInt() <= end.toInt() else start.toInt() >= end.toInt()
        // An empty range still sets next to last, so the first nextChar call throws
        // NoSuchElementException.
        next = if (hasNextValue) start.toInt() else last
    }


}
