/*
 * Collects subscriptions fluently into one CompositeDisposable. build returns that same bag, so
 * disposing the result disposes every subscription that was added.
 */
package app.presenter

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class BindingBuilder {
    @JvmField
    val bag: CompositeDisposable = CompositeDisposable()

    fun add(subscription: Disposable): BindingBuilder {
        bag.add(subscription)
        return this
    }

    fun build(): Disposable {
        return bag
    }
}
