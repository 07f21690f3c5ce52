/*
 * Every accessor returns the same PublishSubject, so a link pushed through any name reaches the
 * same subscribers. A PublishSubject keeps nothing, so a link pushed before anyone subscribes is
 * lost.
 */
package app.deeplink

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Links to open: whatever is pushed here is gated by sign-in and handed to the navigator. */
interface LinkService : Disposable {
    val linkSubject: PublishSubject<DeepLink>

    /** The call form PomodoroSettingsPresenter and others use (wave-2 player). */
    fun deeplinks(): PublishSubject<DeepLink> = linkSubject

    fun deepLinkRequests(): PublishSubject<DeepLink> = linkSubject

    /** `router().open(link)`: the form app/sleeptimer TimerPresenter and SettingsPresenter use. */
    fun router(): LinkService = this

    /**
     * Equivalent to linkSubject.onNext(link); router().open(link) ends up here because router
     * returns this.
     */
    fun open(link: DeepLink) = linkSubject.onNext(link)

    // The names callers use (TalraDorPresenter, LinkedAccountsPresenter, BannerActionHandler, BannerPresenter).
    fun deepLinks(): PublishSubject<DeepLink> = linkSubject
    /**
     * The property form of deepLinks(), returning the same subject.
     */
    val deepLinks: PublishSubject<DeepLink> get() = linkSubject

    // The names the home-area presenters push links under (home.HomePresenter, app.home.HomePresenter,
    // app.playlist.PlaylistPresenter).
    fun links() = linkSubject

    fun navigationEvents() = linkSubject
}
