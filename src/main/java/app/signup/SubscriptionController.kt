/*
 * Implements the sign-up view over a search-field layout: the back button closes, the text field
 * supplies the e-mail and the apply button signs up. inject() builds the sign-up component once,
 * injects presenter, and hands it to autoDestroy so it is disposed with the controller. Each
 * onAttach attaches the presenter to this view, and the returned subscription is cleared on
 * detach.
 */
package app.signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.presenter.BaseController
import app.ui.binding.SearchFieldBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The e-mail sign-up screen that a token sign-in opens when the account still needs one
 * (RootNavigatorImpl.navigateHomeOrPop): an e-mail field and a sign-up button.
 */
class SubscriptionController : BaseController<SearchFieldBinding>(), HighlightsView {
    @Inject
    lateinit var presenter: SignUpPresenter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): SearchFieldBinding =
        SearchFieldBinding.inflate(inflater, container, false)

    override fun inject(activityComponent: AppSubcomponentFactory): Any =
        activityComponent.createComponent(FlowModule()).createSignUp(SignUpArgs())
            .also { it.inject(this) }
            .also { autoDestroy(presenter) }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun closeClicks(): Observable<Unit> = binding.backButton.clicks()

    override fun emailChanges(): Observable<CharSequence> = binding.searchField.textChanges()

    override fun signUpClicks(): Observable<Unit> = binding.applyButton.clicks()

    override fun setEnabled(enabled: Boolean) {
        binding.applyButton.isEnabled = enabled
    }
}
