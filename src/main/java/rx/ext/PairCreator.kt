package rx.ext

import ea.b_2

class PairCreator <T, U> : b_2<T, U, Pair<T, U>> {
    /**
     * Builds the Kotlin Pair directly, unlike PairCombiner, which uses s_2.
     */
    override fun a(first: T, second: U) = Pair(first, second)
}
