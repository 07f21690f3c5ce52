package rx.ext

import io.reactivex.rxjava3.core.Observable
import Y9.n_2

fun <T, U> Observable<T>.withLatestFrom2(other : n_2<U>) : Observable<Pair<T, U>> {
    // The explicit type fixes the result as Pair<T, U>.
    val combined : Observable<Pair<T, U>> = h1(other, PairCreator<T, U>())
    return combined
}
