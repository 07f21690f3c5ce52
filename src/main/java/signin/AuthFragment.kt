/*
 * Sign-in screen that exposes its authentication control's button presses as Observables and
 * renders an AuthState into the control and three text views. The presenter is injected in inject,
 * which builds a sign-in component in modal mode. On attach, the presenter is bound to this view
 * and the result is passed to autoDetach. The back button is shown and doubles as the skip action,
 * and the subscribe option is hidden.
 */
package signin

import io.reactivex.rxjava3.core.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.presenter.BaseController
import app.ui.binding.AuthBinding
import com.midadex.midadex.use_cases.auth.control.AuthPresenter
import com.midadex.midadex.use_cases.auth.control.AuthState
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks

class AuthFragment : BaseController<AuthBinding>(), AccountsOwner {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): AuthBinding =
        AuthBinding.inflate(inflater, container, false)

    override fun setUserAuthState(state: AuthState) {
        binding.authControl.state = state
        binding.titleText.setText(state.title)
        binding.subtitleText.setText(state.subtitle)
        binding.footerText.setText(state.footnote)
    }

    override fun close() {
        router.popCurrentController()
    }

    override fun onViewCreated() {
        binding.backButton.visibility = View.VISIBLE
        binding.animation.playAnimation()
        binding.authControl.subscribeVisible = false
    }

    override fun emailPressed(): Observable<Unit> = binding.authControl.emailPressed()
    override fun googlePressed(): Observable<Unit> = binding.authControl.googlePressed()
    override fun facebookPressed(): Observable<Unit> = binding.authControl.facebookPressed()
    override fun applePressed(): Observable<Unit> = binding.authControl.applePressed()
    /**
     * Each provider's enabled flag maps directly to that option's visibility.
     */
    override fun appleEnabled(enabled: Boolean) { binding.authControl.appleVisible = enabled }
    override fun subscribePressed(): Observable<Unit> = binding.authControl.subscribePressed()
    /**
     * map { } replaces every emitted item with Unit, so this stream has the same type as the other
     * press streams.
     */
    override fun privacyPolicyPressed(): Observable<Unit> = binding.authControl.privacyPolicyPressed().map { }
    override fun termsAndConditionsPressed(): Observable<Unit> =
        binding.authControl.termsAndConditionsPressed().map { }

    override fun googleEnabled(enabled: Boolean) { binding.authControl.googleVisible = enabled }
    override fun fbEnabled(enabled: Boolean) { binding.authControl.fbVisible = enabled }
    override fun signOutPressed(): Observable<Unit> = binding.authControl.signOutPressed()
    override fun skipPressed(): Observable<Unit> = binding.backButton.clicks()

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        val component = activityComponent.createComponent(FlowModule())
            .createSignIn(SignInArgs(AuthMode.modal))
        component.attachTo(this)
        // This line reads presenter, so it must already be injected here; an unset lateinit
        // property throws on access.
        autoDestroy(presenter)
        return component
    }

    @Inject lateinit var presenter: AuthPresenter

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Runs on every attach, so the presenter is rebound each time the view returns.
        autoDetach(presenter.attach(this))
    }
}
