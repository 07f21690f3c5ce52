/*
 * Drives a sign-in screen: the view's email text is pushed into a relay, the relay enables or
 * disables the sign-in button, and sign-in clicks send the relay's current email to the auth
 * service. On success it emits an analytics event, shows a success dialog, then opens the main
 * screen.
 */
package app.login

import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import app.alerts.AlertManager
import app.alerts.DialogData
import app.auth.AuthService
import app.blocking.Blocker
import app.blocking.lockObservable
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.resources.StringKeys

class LoginPresenter constructor(
    private val blocker: Blocker,
    private val authService: AuthService,
    private val navigator: FreemiumService,
    private val alertManager: AlertManager,
    private val stringResolver: StringResolver,
    private val analyticsEventService: EventFlowProvider
) : BasePresenter<HighlightsView, LoginPresenter.LoginState>(LoginState()) {

    class LoginState {
        /**
         * Starts as an empty string, so the button is disabled until the view emits text, and
         * value is not null when signIn reads it.
         */
        val state: com.jakewharton.rxrelay3.BehaviorRelay<String> = com.jakewharton.rxrelay3.BehaviorRelay.createDefault("")
    }

    private fun signIn() {
        state.state.value?.let { email ->
            val subscription = authService.signIn(email).lockObservable(blocker).subscribe({
                analyticsEventService.flow.onNext(AppEvent.ActivatePromocodeEvent(email))
                alertManager.show(DialogData.SimpleDialogData(stringResolver.getString(StringKeys.signInSuccessTitle),
                        stringResolver.getString(StringKeys.signInSuccessMessage)))
                navigator.openMain()
            }, {})
            // Held in bag instead of being dropped, so the request's subscription lives with the
            // presenter's other subscriptions.
            bag.add(subscription)
        }
    }

    override fun onInit() { }

    /**
     * Because a BehaviorRelay replays its latest value on subscribe, the third subscription sets
     * the button state as soon as the view attaches; for example, an empty email gives
     * setSignInEnabled(false).
     */
    override fun onAttach(view: HighlightsView): io.reactivex.rxjava3.disposables.Disposable =
            bind().add(view.emailText().subscribe { state.state.accept(it) })
                    .add(view.signInClicks().subscribe { signIn() })
                    .add(
                            state.state.subscribe { view.setSignInEnabled(!it.isNullOrEmpty()) }
                    ).build()
}
