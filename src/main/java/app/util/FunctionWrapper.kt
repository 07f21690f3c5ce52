package app.util

import ea.k_2

/** Wraps a Kotlin function so that it can be used as a [k_2] function. */
class FunctionWrapper(val function: (Any?) -> Any?) : k_2<Any?, Any?> {
    /**
     * Input and result pass through uncast, so any type checking falls to the function and its
     * caller.
     */
    override fun apply(input: Any?): Any? = function.invoke(input)
}
