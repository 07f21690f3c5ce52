/*
 * Connects the code screen's widgets to the SessionController calls that SignInViewModel uses.
 * Typing becomes getSessionId, the submit button becomes pause, back becomes play and the message
 * line becomes the resend source, while setMuted switches the submit button on or off. The e-mail
 * is read from args and feeds both the message text and the presenter's EmailAddress module.
 * Injection has to happen before onAttach, because attach uses the injected presenter.
 */
package app.injection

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
 * The code screen after an e-mail sign-in request (RootNavigatorImpl.openEmailScreen): the code
 * typed here signs in; the message line sends the code again.
 */
class EmailController(args: android.os.Bundle) : BaseController<FormBinding>(args), SessionController {

    /**
     * Puts the e-mail into args under EMAIL, where inject and onViewCreated read it back.
     */
    constructor(email: String) : this(android.os.Bundle().apply { putString(EMAIL, email) })

    @Inject
    lateinit var presenter: SignInViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): FormBinding =
        FormBinding.inflate(inflater, container, false)

    /**
     * Builds the FlowModule component, then the injector for EmailAddress, then injects; presenter
     * is set only after inject(this), so autoDestroy has to come after it. A missing e-mail
     * becomes an empty string.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any =
        activityComponent.createComponent(FlowModule()).createInjector(EmailAddress(args.getString(EMAIL).orEmpty()))
            .also { it.inject(this) }
            .also { autoDestroy(presenter) }

    override fun onViewCreated() {
        binding.messageView.text = args.getString(EMAIL)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter is attached only after the view exists, because it subscribes to the
        // binding's widgets.
        autoDetach(presenter.attach(this))
    }

    override fun getSessionId(): Observable<String> = binding.inputField.textChanges().map { it.toString() }

    override fun setMuted(value: Boolean) {
        // true enables the submit button and false disables it.
        binding.submitButton.isEnabled = value
    }

    override fun play(): Observable<Unit> = binding.backButton.clicks()

    override fun close() {
        // Removes only this controller from its router.
        router.popController(this)
    }

    /**
     * Never emits, so the presenter receives no stop events from this screen.
     */
    override fun stop(): Observable<Unit> = Observable.never()

    override fun pause(): Observable<Unit> = binding.submitButton.clicks()

    override fun kotlinResendSource(): Observable<Unit> = binding.messageView.clicks()

    companion object {
        private const val EMAIL = "email"
    }
}
