package app.deeplink

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Links to open: whatever is pushed here is gated by sign-in and handed to the navigator. */
interface LinkService : Disposable {
    val linkSubject: PublishSubject<DeepLink>

    // The names callers use (TalraDorPresenter, LinkedAccountsPresenter, BannerActionHandler, BannerPresenter).
    fun deepLinks(): PublishSubject<DeepLink> = linkSubject
    val deepLinks: PublishSubject<DeepLink> get() = linkSubject
}
