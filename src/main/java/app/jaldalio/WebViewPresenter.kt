/*
 * Reacts to page results from the web view: each result refreshes the user profile under the
 * blocker, then shows the success or error dialog and pops the controller. On init, if the url's
 * path equals the path of one fixed url, it watches the user and records each new latest version
 * from the config as the user's latest whats-new version.
 */
package app.jaldalio

import io.reactivex.rxjava3.core.Observable
import android.net.Uri
import app.blocking.Blocker
import app.blocking.lockCompletable
import app.presenter.BasePresenter
import app.profile.UserProfileService
import io.reactivex.rxjava3.disposables.Disposable
import com.midadex.midadex.models.UserData
import com.midadex.midadex.models.hasWhatsNew
import rx.ext.addTo

class WebViewPresenter(
        private val userProfileService: UserProfileService,
        private val blocker: Blocker,
        private val url: String
) : BasePresenter<WebViewView, WebViewPresenter.PresenterState>(
        PresenterState()
) {
    /**
     * flatMapCompletable handles each result separately, and the dialog and pop wait until that
     * result's profile refresh completes.
     */
    override fun onAttach(view: WebViewView): Disposable {
        return bind()
                .add(view
                        .resultStream
                        .flatMapCompletable { success ->
                            userProfileService
                                    .refreshUser().ignoreElements()
                                    .lockCompletable(blocker)
                                    .doOnComplete {
                                        if (success) {
                                            view.showSuccessDialog()
                                        } else {
                                            view.showErrorDialog()
                                        }

                                        view.navigateBack()
                                    }
                        }
                        .subscribe()
                ).bag
    }

    class PresenterState

    override fun onInit() {
        // Only paths are compared, so a url with a different scheme, host or query but the same
        // path still qualifies.
        val path = Uri.parse(url)?.path
        val upgradeFailPath = Uri.parse("https://help.example/hc/sections/360003591680?device=android")?.path
        if (path != null && path == upgradeFailPath) {
            // Users must pass hasWhatsNew, users without a latestVersion are dropped,
            // distinctUntilChanged skips repeats of the same version in a row, and errors end the
            // chain silently.
            userProfileService
                    .observeUser()
                    .filter { it.hasWhatsNew() }
                    .flatMap { it.config.latestVersion?.let { Observable.just(it) } ?: Observable.empty() }
                    .distinctUntilChanged()
                    .flatMap { userProfileService.updateUserData(UserData(latestWhatsNewVersion = it)) }
                    .subscribe({}, {})
                    .addTo(bag)
        }
    }
}
