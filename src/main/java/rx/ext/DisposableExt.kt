package rx.ext

import ca.a_2
import ca.b_2

/**
 * Returns the receiver so the call can end a chain.
 */
fun b_2.addTo(compositeDisposable: a_2) : b_2 {
    compositeDisposable.a(this)
    return this
}
