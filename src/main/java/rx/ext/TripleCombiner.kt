package rx.ext

import io.reactivex.rxjava3.functions.Function3
import kotlin.Triple

class TripleCombiner<T1 : Any, T2 : Any, T3 : Any> : Function3<T1, T2, T3, Triple<T1, T2, T3>> {
    /**
     * Wraps all three values in Triple, keeping their order.
     */
    override fun apply(first: T1, second: T2, third: T3) = Triple(first, second, third)
}
