/*
 * Drives a sign-in confirmation screen by wiring the attached view's streams to auth calls and
 * shared state. In onAttach, trimmed text from sessionId goes into State.emailInput, which sets
 * submitEnabled, which is then passed to the view's setMuted. A pause() emission submits the
 * latest input through verifyCode, and kotlinResendSource() re-requests a code for the injected
 * email. Both auth calls run under lockObservable(blocker), log and record failures, and keep
 * their subscriptions in bag. Close emissions from play() are honoured only until a verification
 * succeeds.
 */
package app.injection

import app.alerts.AlertManager
import app.alerts.DialogData
import app.auth.AuthService
import app.blocking.Blocker
import app.blocking.lockObservable
import logging.Logger
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.resources.StringKeys
import analytics.events.Navigation
import analytics.events.StateSource
import com.midadex.midadex.common.analytics.ButtonName
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class SignInViewModel @Inject constructor(
    private val email: String,
    private val blocker: Blocker,
    private val authService: AuthService,
    private val navigator: Navigator,
    private val alertManager: AlertManager,
    private val stringResolver: StringResolver,
    private val eventService: StateSource,
) : BasePresenter<SessionController, SignInViewModel.State>(State()) {

    // Emits once the code has been verified; stops listening to close clicks.
    private val closeSignal = PublishSubject.create<Unit>()

    /**
     * On success it emits closeSignal before popping the screen, so later play() emissions no
     * longer call view.close(); on failure the screen stays and the error is logged and recorded.
     */
    private fun verifyCode(code: String) {
        authService
            .verifyCode(code)
            .lockObservable(blocker)
            .subscribe(
                {
                    // Signed in: close clicks end and the sign-in screens close.
                    closeSignal.onNext(Unit)
                    navigator.popScreen()
                },
                {
                    Logger.error(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
            .addTo(bag)
    }

    override fun onAttach(view: SessionController): Disposable {

        // Every stream below is added to one bag, and returning it lets the caller dispose all of
        // them together on detach.
        return bind()
            .add(
                view.play()
                    .takeUntil(closeSignal)
                    .subscribe {
                        eventService.states.onNext(Navigation.ButtonClick(ButtonName.CloseSignInConfirm))

                        view.close()
                    }
            )
            .add(
                view.sessionId
                    .subscribe {
                        // Trimming means whitespace-only input such as "  " is stored as "", which
                        // keeps submitEnabled false.
                        state.emailInput.onNext(it.trim())
                    }
            )
            .add(
                view.pause()
                    .withLatestFrom(state.emailInput)
                    .subscribe { (_, code) ->
                        eventService.states.onNext(Navigation.ButtonClick(ButtonName.SignInConfirm))
                        // emailInput starts as "", so withLatestFrom always has a value to pair
                        // with, even before any typing.
                        verifyCode(code)
                    }
            )
            .add(
                view.kotlinResendSource()
                    .subscribe {
                        eventService.states.onNext(Navigation.ButtonClick(ButtonName.SignInResend))
                        // Resends to the email injected through the constructor, not to the typed
                        // input.
                        requestCode(email)
                    }
            )
            .add(
                state.emailInput.subscribe {
                    // For example, "123456" gives true and "" gives false.
                    state.submitEnabled.accept(it.isNotBlank())
                }
            )
            .add(
                state.submitEnabled.subscribe {
                    // The enabled flag is passed unchanged as the muted value.
                    view.setMuted(it)
                }
            ).bag
    }

    override fun onInit() {}

    /**
     * Its success and failure paths mirror verifyCode, but success shows a dialog instead of
     * navigating.
     */
    private fun requestCode(email: String) {
        authService
            .requestCode(email)
            .lockObservable(blocker)
            .subscribe(
                {
                    alertManager.show(
                        DialogData.SimpleDialogData(
                            title = stringResolver.getString(StringKeys.codeResentTitle),
                            message = stringResolver.getString(StringKeys.codeResentMessage),
                        )
                    )
                },
                {
                    Logger.error(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
            .addTo(bag)
    }

    /**
     * Both holders replay their latest value to new subscribers, so each subscription made in
     * onAttach starts from the current input and flag.
     */
    class State {
        val emailInput = BehaviorSubject.createDefault("")
        val submitEnabled = BehaviorRelay.createDefault(false)
    }
}
