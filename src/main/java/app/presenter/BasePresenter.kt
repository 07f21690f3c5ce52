package app.presenter

import ca.a_2
import ca.b_2

abstract class BasePresenter<View : BaseView, PresenterState>(val state: PresenterState) : b_2 {
    /**
     * Volatile so a thread calling isDisposed sees the flag that dispose sets.
     */
    @Volatile
    private var disposed: Boolean = false
    private var isInitialized = false

    val bag: a_2 = a_2()

    /**
     * Runs onInit at most once, on the first attach; later attaches skip it.
     */
    private fun init() {
        if (!isInitialized) {
            onInit()
            isInitialized = true
        }
    }

    fun attach(view: View): b_2 {
        init()
        return onAttach(view)
    }

    abstract fun onInit()

    abstract fun onAttach(view: View): b_2

    fun autoDestroy(subscription: b_2) {
        bag.a(subscription)
    }

    fun bind(): BindingBuilder {
        return BindingBuilder()
    }

    fun emptyBinding(): b_2 {
        return a_2()
    }

    override fun dispose() {
        disposed = true
        bag.B()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
