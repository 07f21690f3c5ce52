package app.presenter

import ca.a_2
import ca.b_2

class BindingBuilder {
    @JvmField
    val bag: a_2 = a_2()

    fun add(subscription: b_2): BindingBuilder {
        bag.a(subscription)
        return this
    }

    /**
     * Returns the bag itself, so later adds still land in it.
     */
    fun build(): b_2 {
        return bag
    }
}
