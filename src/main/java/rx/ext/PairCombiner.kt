package rx.ext

import io.reactivex.rxjava3.functions.BiFunction

class PairCombiner<T1 : Any, T2 : Any> : BiFunction<T1, T2, Pair<T1, T2>> {
    /**
     * Returns a Kotlin Pair of both arguments, built with `to`.
     */
    override fun apply(first: T1, second: T2) = first to second
}
