/*
 * Presenter for the Apple sign-in page. onAttach wires two streams into one Disposable. A close
 * click closes the page. Each token result starts a sign-in, and both its success and its failure
 * close the page; a failure first queues an error dialog.
 */
package app.appleauth

import app.alerts.AlertManager
import app.alerts.DialogData
import app.auth.AuthService
import app.blocking.Blocker
import app.blocking.lockObservable
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.resources.StringKeys
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Signs in with the token the Apple page hands back; the page closes once the backend accepted
 * it, or when the user closes it.
 */
class AppleSignInPresenter(
    private val authService: AuthService,
    private val blocker: Blocker,
    private val alertManager: AlertManager,
    private val stringResolver: StringResolver
) : BasePresenter<AppleSignInView, Unit>(Unit) {

    override fun onInit() {}

    /**
     * switchMap drops a sign-in that is still running when a newer result arrives, so only the
     * latest token decides the outcome.
     */
    override fun onAttach(view: AppleSignInView): Disposable = bind()
        .add(view.signInClicks().subscribe { view.close() })
        .add(view.signInResults()
            .switchMap { authService.signInWithTokenAndName(it.token, it.name).lockObservable(blocker) }
            .subscribe({ view.close() }, {
                // An error ends this stream, so later results on this attach are ignored. A null
                // message shows as an empty string.
                alertManager.show(DialogData.SimpleDialogData(
                    stringResolver.getString(StringKeys.errorTitle), it.localizedMessage ?: ""))
                view.close()
            }))
        .build()
}
