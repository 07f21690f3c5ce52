package rx.ext

import Y9.k_2
import Y9.n_2

fun <T, U> k_2<T>.withLatestFrom2(other : n_2<U>) : k_2<Pair<T, U>> {
    // The explicit type fixes the result as Pair<T, U>.
    val combined : k_2<Pair<T, U>> = h1(other, PairCreator<T, U>())
    return combined
}
