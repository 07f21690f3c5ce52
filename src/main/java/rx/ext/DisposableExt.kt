/*
 * Adds a disposable to a CompositeDisposable, returning the same disposable for chaining.
 */
package rx.ext

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable) : Disposable {
    compositeDisposable.add(this)
    return this
}
