package rx.ext

import Y9.k_2

object ObservableZip {
    /**
     * Result items are built by PairCombiner; zipTriple uses TripleCombiner.
     */
    fun <T1, T2> zipPair(source1 : k_2<T1>, source2 : k_2<T2>) =
        k_2.m(source1, source2, PairCombiner<T1, T2>())

    fun <T1, T2, T3> zipTriple(source1 : k_2<T1>, source2 : k_2<T2>, source3: k_2<T3>) =
        k_2.l(source1, source2, source3, TripleCombiner<T1, T2, T3>())
}
