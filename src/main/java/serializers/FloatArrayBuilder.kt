/*
 * Growable float buffer: append writes at index size and advances it, b enlarges the backing array
 * when needed, and a returns a copy trimmed to the filled length.
 */
package serializers

import Rb.e0_2

class FloatArrayBuilder(bufferWithData: FloatArray) : e0_2<FloatArray>() {
    public var data: FloatArray = bufferWithData
    public var size: Int = bufferWithData.size
    /**
     * Reserves room for at least 10 floats, so an empty starting array still gets capacity 10.
     */
    init { b(10) }

    /**
     * Copies only the first size elements, leaving out spare capacity.
     */
    override fun a(): FloatArray = data.copyOf(size)

    // Grows the buffer to the requested capacity, at least doubling it
    override fun b(requested: Int) {
        val buffer = data
        if (buffer.size < requested) {
            this.data = buffer.copyOf((requested).coerceAtLeast(buffer.size * 2))
        }
    }

    override fun d(): Int = size

    fun append(value: Float) {
        b()
        data[size++] = value
    }
}
