/*
 * Sends a sign-in code to the typed address and then opens the code screen for that address. On
 * attach the presenter keeps the trimmed field text in the state's email subject and enables the
 * submit button only while that text is not blank. On each submit it reports the click and calls
 * requestCode with the latest address. The request runs under the blocker. Success navigates with
 * the same address; failure is only logged and recorded to Crashlytics, and the screen stays as it
 * is.
 */
package app.injection

import analytics.events.Navigation.ButtonClick
import analytics.events.StateSource
import app.auth.AuthService
import app.blocking.Blocker
import app.blocking.lockObservable
import app.navigation.Navigator
import app.presenter.BasePresenter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.BehaviorRelay
import com.midadex.midadex.common.analytics.ButtonName
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import logging.Logger

/**
 * The e-mail sign-in request (AuthPresenter's e-mail button, Navigator.openEmailSignIn): the code
 * is sent to the typed address, then the code screen opens for it.
 */
class EmailRequestPresenter @Inject constructor(
    private val blocker: Blocker,
    private val authService: AuthService,
    private val navigator: Navigator,
    private val eventService: StateSource,
) : BasePresenter<EmailRequestView, EmailRequestPresenter.State>(State()) {

    override fun onInit() {}

    private fun requestCode(email: String) {
        authService
            .requestCode(email)
            .lockObservable(blocker)
            .subscribe(
                { navigator.openEmailScreen(email) },
                {
                    Logger.error(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
            .addTo(bag)
    }

    override fun onAttach(view: EmailRequestView): Disposable = bind()
        .add(
            view.closeClicks().subscribe {
                eventService.states.onNext(ButtonClick(ButtonName.CloseSignInRequestLink))
                view.close()
            }
        )
        .add(view.emailChanges().subscribe { state.email.onNext(it.trim().toString()) })
        .add(
            view.requestClicks().withLatestFrom(state.email).subscribe { (_, email) ->
                eventService.states.onNext(ButtonClick(ButtonName.SignInRequestLink))
                // email always holds a value, so withLatestFrom drops no click; each click sends
                // the address current at tap time.
                requestCode(email)
            }
        )
        .add(state.email.subscribe { view.setEnabled(it.isNotBlank()) })
        .build()

    class State {
        // Starts empty, so the first setEnabled the view gets is false.
        val email = BehaviorSubject.createDefault("")
    }
}
