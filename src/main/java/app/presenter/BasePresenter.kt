/*
 * Serves as the base for presenters that hold a state object and collect subscriptions in one
 * CompositeDisposable. attach runs onInit only on the first call, then returns whatever onAttach
 * binds to the view.
 */
package app.presenter

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BasePresenter<View : BaseView, PresenterState>(val state: PresenterState) : Disposable {
    @Volatile
    private var disposed: Boolean = false
    private var isInitialized = false

    val bag: CompositeDisposable = CompositeDisposable()

    private fun init() {
        if (!isInitialized) {
            onInit()
            isInitialized = true
        }
    }

    fun attach(view: View): Disposable {
        init()
        return onAttach(view)
    }

    abstract fun onInit()

    abstract fun onAttach(view: View): Disposable

    fun autoDestroy(subscription: Disposable) {
        bag.add(subscription)
    }

    fun bind(): BindingBuilder {
        return BindingBuilder()
    }

    fun emptyBinding(): Disposable {
        return CompositeDisposable()
    }

    override fun dispose() {
        disposed = true
        // Unlike dispose, clear leaves the bag usable, so later autoDestroy calls still add to it.
        bag.clear()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
