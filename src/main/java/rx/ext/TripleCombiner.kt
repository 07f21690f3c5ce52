package rx.ext

import ea.f_2
import fb.r_2

class TripleCombiner<T1, T2, T3> : f_2<T1, T2, T3, r_2<T1, T2, T3>> {
    /**
     * Wraps all three values in r_2, keeping their order.
     */
    override fun a(first: T1, second: T2, third: T3) = r_2(first, second, third)
}
