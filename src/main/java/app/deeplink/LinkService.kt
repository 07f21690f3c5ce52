package app.deeplink

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Links to open: whatever is pushed here is gated by sign-in and handed to the navigator. */
interface LinkService : Disposable {
    val linkSubject: PublishSubject<DeepLink>

    /** The links as a stream (for app.billing.LicenseManager, wave-2 sdk). */
    fun deepLinks(): io.reactivex.rxjava3.core.Observable<DeepLink> = linkSubject
}
