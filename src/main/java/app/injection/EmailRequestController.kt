/*
 * Shows the e-mail request form and adapts it for EmailRequestPresenter. The controller inflates
 * the shared form layout and builds its subcomponent so the presenter is injected. On each attach
 * it hands itself to the presenter as the view. The view's streams carry the field text and the
 * submit and back clicks, and its setters toggle the button or pop the screen.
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
 * The e-mail sign-in request screen (RootNavigatorImpl.openEmailSignIn): the address typed here
 * gets the code, which the code screen ([EmailController]) then takes.
 */
class EmailRequestController : BaseController<FormBinding>(), EmailRequestView {

    @Inject
    lateinit var presenter: EmailRequestPresenter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): FormBinding =
        FormBinding.inflate(inflater, container, false)

    /**
     * presenter is lateinit, so inject must run before autoDestroy reads it; the component built
     * here is what this returns.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any =
        activityComponent.createComponent(FlowModule()).createEmailRequest()
            .also { it.inject(this) }
            .also { autoDestroy(presenter) }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun emailChanges(): Observable<CharSequence> = binding.inputField.textChanges()

    override fun requestClicks(): Observable<Unit> = binding.submitButton.clicks()

    override fun closeClicks(): Observable<Unit> = binding.backButton.clicks()

    override fun setEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    override fun close() {
        router.popController(this)
    }
}
