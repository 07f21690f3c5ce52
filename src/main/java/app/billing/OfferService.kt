/*
 * Contract of the offer state. observeOfferState merges the two streams, so values from either one
 * arrive in the order they are emitted. offerState() returns the same merged stream.
 */
package app.billing

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Offer state (implemented by LicenseManager): the timed instant offer and the offers that deep
 * links bring; the latest of either is the current one.
 */
interface OfferService : Disposable {
    val state: Observable<OfferState>
    val instantState: Observable<OfferState>

    /**
     * mergeWith fails as soon as either source fails and completes only after both sources
     * complete.
     */
    fun observeOfferState(): Observable<OfferState> = state.mergeWith(instantState)
    fun offerState(): Observable<OfferState> = observeOfferState()
}
