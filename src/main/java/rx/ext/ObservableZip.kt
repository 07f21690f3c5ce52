/*
 * Merges two or three observables through combineLatest into Pair or Triple items, emitting a new
 * tuple whenever any source emits once every source has emitted.
 */
package rx.ext

import io.reactivex.rxjava3.core.Observable

object ObservableZip {
    /**
     * Result items are built by PairCombiner; combineLatestTriple uses TripleCombiner.
     */
    fun <T1 : Any, T2 : Any> combineLatestPair(source1 : Observable<T1>, source2 : Observable<T2>) =
        Observable.combineLatest(source1, source2, PairCombiner<T1, T2>())

    fun <T1 : Any, T2 : Any, T3 : Any> combineLatestTriple(source1 : Observable<T1>, source2 : Observable<T2>, source3: Observable<T3>) =
        Observable.combineLatest(source1, source2, source3, TripleCombiner<T1, T2, T3>())
}
