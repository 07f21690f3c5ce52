package app.util

import io.reactivex.rxjava3.functions.Function

/** Wraps a Kotlin function so that it can be used as an RxJava [Function]. */
class FunctionWrapper<T : Any, R : Any>(val function: (T) -> R) : Function<T, R> {
    /**
     * Input and result pass through uncast, so any type checking falls to the function and its
     * caller.
     */
    override fun apply(input: T): R = function.invoke(input)
}
