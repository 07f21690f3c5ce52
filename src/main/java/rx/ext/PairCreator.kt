package rx.ext

import io.reactivex.rxjava3.functions.BiFunction

class PairCreator <T : Any, U : Any> : BiFunction<T, U, Pair<T, U>> {
    /**
     * Builds the Kotlin Pair directly, unlike PairCombiner, which uses `to`.
     */
    override fun apply(first: T, second: U) = Pair(first, second)
}
