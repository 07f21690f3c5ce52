/*
 * Runs the sign-in form. Both constructor values go into the args bundle, so a controller rebuilt
 * through the Bundle constructor reads the same values when its view is built and when it leaves.
 * It injects itself with a NavigatorHolder that wraps itself. It then attaches to LoginPresenter
 * as both the presenter's view and its way out, so the presenter's openMain call lands back here.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.presenter.BaseController
import app.ui.binding.FormBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The sign-in screen: a text field, prefilled with the code a link brings, and a button that signs
 * in with what it holds.
 */
class LoginController : BaseController<FormBinding>, HighlightsView, FreemiumService {
    constructor(authFragment: Boolean, code: String?) : super() {
        args.putBoolean(AUTH_FRAGMENT, authFragment)
        args.putString(CODE, code)
    }

    constructor(args: Bundle) : super(args)

    @Inject
    lateinit var presenter: LoginPresenter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): FormBinding =
        FormBinding.inflate(inflater, container, false)

    override fun inject(activityComponent: AppSubcomponentFactory): Any =
        activityComponent.createComponent(FlowModule()).createLogin(NavigatorHolder(this))
            .also { it.inject(this) }
            .also { autoDestroy(presenter) }

    override fun onViewCreated() {
        // textChanges emits the field's current text when subscribed, so a prefilled code is the
        // first value the presenter sees on attach; a null code leaves the field empty.
        args.getString(CODE)?.let { binding.inputField.setText(it) }
        binding.backButton.setOnClickListener { router.popController(this) }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun emailText(): Observable<String> = binding.inputField.textChanges().map { it.toString() }

    override fun signInClicks(): Observable<Unit> = binding.submitButton.clicks()

    override fun setSignInEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /** Opened from a link over other screens, it goes back to the first one; else it just closes. */
    override fun openMain() {
        if (args.getBoolean(AUTH_FRAGMENT)) router.popToRoot() else router.popController(this)
    }

    companion object {
        /**
         * Bundle keys; changing one stops a rebuilt controller from reading values saved under the
         * old key.
         */
        private const val AUTH_FRAGMENT = "authFragment"
        private const val CODE = "code"
    }
}
