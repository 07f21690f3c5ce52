package app.deeplink

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Links to open: whatever is pushed here is gated by sign-in and handed to the navigator. */
interface LinkService : Disposable {
    val linkSubject: PublishSubject<DeepLink>

    // The names the home-area presenters push links under (home.HomePresenter, app.home.HomePresenter,
    // app.playlist.PlaylistPresenter).
    fun links() = linkSubject

    fun deeplinks() = linkSubject

    fun navigationEvents() = linkSubject

    // linkService.router().open(link) (app.settings.SettingsPresenter, app.sleeptimer.TimerPresenter).
    fun router(): LinkService = this

    fun open(link: DeepLink) = linkSubject.onNext(link)
}
