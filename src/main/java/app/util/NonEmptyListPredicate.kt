package app.util

/**
 * Passes only lists that are not empty.
 */
object NonEmptyListPredicate : Function1<List<*>, Boolean> {
    /**
     * Only the empty seed is rejected, because LastTwoAccumulator always returns at least one
     * element.
     */
    override fun invoke(list: List<*>): Boolean = list.isNotEmpty()
}
