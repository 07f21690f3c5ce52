package rx.ext

import io.reactivex.rxjava3.core.Observable

object ObservableZip {
    /**
     * Result items are built by PairCombiner; zipTriple uses TripleCombiner.
     */
    fun <T1, T2> zipPair(source1 : Observable<T1>, source2 : Observable<T2>) =
        Observable.m(source1, source2, PairCombiner<T1, T2>())

    fun <T1, T2, T3> zipTriple(source1 : Observable<T1>, source2 : Observable<T2>, source3: Observable<T3>) =
        Observable.l(source1, source2, source3, TripleCombiner<T1, T2, T3>())
}
