package app.util

/** Maps a list of up to two elements into a pair of its first and last element. */
object FirstLastPairMapper : Function1<List<*>, Pair<*, *>> {
    /**
     * If the list holds a single element the first value of the pair is null
     * and the second one is that element.
     */
    override fun invoke(list: List<*>): Pair<*, *> {
        // last() throws on an empty list, which pairwise filters out first. Example: [a, b] gives
        // (a, b).
        return (if (list.size > 1) list.first() else null) to list.last()
    }
}
