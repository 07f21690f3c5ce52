package app.deeplink

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Links to open: whatever is pushed here is gated by sign-in and handed to the navigator. */
interface LinkService : Disposable {
    val linkSubject: PublishSubject<DeepLink>

    /** The call form PomodoroSettingsPresenter and others use (wave-2 player). */
    fun deeplinks(): PublishSubject<DeepLink> = linkSubject

    fun deepLinkRequests(): PublishSubject<DeepLink> = linkSubject
}
