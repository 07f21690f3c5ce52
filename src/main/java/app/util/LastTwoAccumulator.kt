package app.util

/**
 * Appends the new value to the accumulated list and keeps only its last two elements.
 */
object LastTwoAccumulator : Function2<List<Any>, Any, List<Any>> {
    /**
     * Copies before adding, so the list passed in is never changed. Example: [a, b] plus c gives
     * [b, c]; [] plus a gives [a].
     */
    override fun invoke(res: List<Any>, value: Any): List<Any> =
        res.toMutableList().apply { add(value) }.takeLast(2)
}
