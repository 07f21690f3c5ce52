package rx.ext

import ea.f_2
import kotlin.Triple

class TripleCombiner<T1, T2, T3> : f_2<T1, T2, T3, Triple<T1, T2, T3>> {
    /**
     * Wraps all three values in Triple, keeping their order.
     */
    override fun a(first: T1, second: T2, third: T3) = Triple(first, second, third)
}
