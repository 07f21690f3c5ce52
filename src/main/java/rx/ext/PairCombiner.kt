package rx.ext

import ea.b_2
import fb.s_2

class PairCombiner<T1, T2> : b_2<T1, T2, Pair<T1, T2>> {
    /**
     * Returns a Kotlin Pair of both arguments, built via s_2.
     */
    override fun a(first: T1, second: T2) = s_2.a(first, second)
}
