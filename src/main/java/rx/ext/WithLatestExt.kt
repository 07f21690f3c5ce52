package rx.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

fun <T : Any, U : Any> Observable<T>.withLatestFrom(other : ObservableSource<U>) : Observable<Pair<T, U>> {
    // The explicit type fixes the result as Pair<T, U>.
    val combined : Observable<Pair<T, U>> = withLatestFrom(other, PairCreator<T, U>())
    return combined
}
