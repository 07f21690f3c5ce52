package app.signup

import analytics.events.Navigation.ButtonClick
import analytics.events.StateSource
import app.blocking.Blocker
import app.blocking.lockObservable
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.profile.UserProfileService
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.models.UserData
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import rx.ext.addTo
import rx.ext.withLatestFrom

class SignUpPresenter(
    private val userProfileService: UserProfileService,
    private val blocker: Blocker,
    private val navigator: Navigator,
    private val eventService: StateSource
) : BasePresenter<HighlightsView, SignUpPresenter.SignUpState>(SignUpState()) {
    override fun onInit() {
    }

    /**
     * Navigates back only when the save succeeds; on failure the user stays on this screen.
     */
    private fun registerUser(email: String) {
        userProfileService.saveUser(
            UserData(email)
        ).lockObservable(blocker)
            // Errors are deliberately ignored
            .subscribe({ navigator.popScreen() }, { })
            .addTo(bag)
    }

    override fun onAttach(view: HighlightsView): Disposable = bind()
        .add(
            view.closeClicks().subscribe {
                // The click is logged before navigating away.
                eventService.states.onNext(ButtonClick(ButtonName.CloseSignUpEmail))
                navigator.popScreen()
            }
        )
        .add(
            view.emailChanges().subscribe {
                // Trimmed here so surrounding whitespace never reaches the enabled check or
                // saveUser.
                state.email.onNext(
                    it.trim().toString()
                )
            }
        )
        .add(
            view.signUpClicks().withLatestFrom(state.email).subscribe {
                eventService.states.onNext(ButtonClick(ButtonName.SignUp))
                // it.second is the email that withLatestFrom paired with this click.
                registerUser(it.second)
            }
        )
        .add(
            state.enabled.subscribe {
                view.setEnabled(it)
            }
        )
        .add(
            state.email.subscribe {
                // Sign-up is enabled only for a non-blank email; the default value keeps it
                // disabled until input arrives.
                state.enabled.accept(it.isNotBlank())
            }
        )
        .build()

    class SignUpState {
        val email = BehaviorSubject.createDefault("")
        val enabled = BehaviorRelay.createDefault(false)
    }
}
