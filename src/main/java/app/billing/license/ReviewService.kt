package app.billing.license

import io.reactivex.rxjava3.core.Observable

/** Emits each time the app should ask the user for a store review. */
interface ReviewService {
    fun requests(): Observable<Unit>
}
