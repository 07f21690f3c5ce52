/*
 * Hosts a settings screen that combines sign-in controls, linked-account rows and permission
 * toggles, and serves as the view for two presenters. inject climbs the parent chain to build a
 * settings component, injects both presenters and passes them to autoDestroy; onAttach then
 * attaches each presenter, which pushes state in through the setter methods and subscribes to the
 * click streams exposed here. Linked-account clicks flow through one subject that outlives every
 * row rebuild, so subscribers keep receiving clicks after the list is redrawn. Email sign-in
 * clicks go through a confirmation dialog before reaching a subscriber.
 */
package app.account.text

import analytics.events.Navigation
import analytics.events.Screen2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.presenter.BaseController
import app.resources.StringKeys
import app.ui.binding.AllowServicesBinding
import app.ui.binding.ButtonBinding3
import app.util.getLocalizedString
import com.midadex.midadex.models.LinkedAccount
import com.midadex.midadex.models.LinkedAccountState
import com.midadex.midadex.use_cases.auth.control.AuthPresenter
import com.midadex.midadex.use_cases.auth.control.AuthState
import com.jakewharton.rxbinding4.view.clicks
import permission.PermissionData
import permission.PermissionType2
import signin.AccountsOwner
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AccountsController : BaseController<AllowServicesBinding>(), AccountsOwner, Tag2 {
    /**
     * Set by component.inject in inject; reading either presenter before inject runs throws, since
     * both are lateinit.
     */
    @Inject
    lateinit var presenter: LinkedAccountsPresenter

    @Inject
    lateinit var authPresenter: AuthPresenter

    override fun close() {
        router.popCurrentController()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): AllowServicesBinding =
            AllowServicesBinding.inflate(inflater, container, false)

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Both presenters take this controller as their view here, so their calls into the setters
        // below can begin only from this point.
        autoDetach(presenter.attach(this))
        autoDetach(authPresenter.attach(this))

        // backgroundMode is hidden on every attach, so setTermsChecked still changes its checked
        // state while it stays out of sight.
        binding.backgroundMode.isVisible = false
    }

    /**
     * Walks from the direct parent upward to the first ancestor that is a ControllerParent, and
     * builds a settings component from it with a SettingsFlow bound to this controller's router.
     * Example: if the parent is a plain controller whose own parent is a ControllerParent, the
     * loop checks the parent, steps once and succeeds on the grandparent. The presenters reach
     * autoDestroy only after component.inject has filled them. With no such ancestor, or no parent
     * at all, error throws IllegalStateException.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        var parent = parentController
        do {
            val parentAcc = parent as? ControllerParent
            if (parentAcc != null) {
                val component = parentAcc.component().settingsComponent(SettingsFlow(router))
                component.inject(this)
                autoDestroy(presenter)
                autoDestroy(authPresenter)
                return component
            }
            parent = parent?.parentController
        } while (parent != null)
        error("Parent controller should be of ${ControllerParent::class.java} type")
    }

    override fun onViewCreated() {
    }

    /** The settings screen reports its close; the profile then reloads the linked accounts. */
    override fun onDestroy() {
        eventService.states.onNext(Navigation.ScreenClosed(Screen2.QueueScreen))
        super.onDestroy()
    }

    /**
     * The divider copies the button's resulting visibility, so both show or hide together; false
     * gives GONE for both, as isVisible false sets GONE.
     */
    override fun setProgressVisible(visible: Boolean) {
        binding.dismissButton.isVisible = visible
        binding.dismissDivider.visibility = binding.dismissButton.visibility
    }

    //////////////////////////////
    // presenter
    //////////////////////////////

    override fun setUserAuthState(authState: AuthState) {
        // The auth view and header are filled from the same state object, and the footnote is made
        // visible every time, whatever its text.
        binding.authView.state = authState
        binding.authHeader.binding.title.text = authState.title
        binding.authHeader.binding.subtitle.text = authState.subtitle
        binding.authHeader.binding.footnote.text = authState.footnote
        binding.authHeader.binding.footnote.isVisible = true
        when (authState) {
            is AuthState.LicensedState -> binding.licensedGroup.isVisible = true
            is AuthState.DefaultState -> binding.licensedGroup.isVisible = false
        }
    }

    override fun appleEnabled(enabled: Boolean) {
        binding.authView.appleVisible = enabled
    }

    /**
     * The pressed methods hand back the auth view's own streams, so a subscriber listens to that
     * view directly with nothing added by this controller.
     */
    override fun facebookPressed(): Observable<Unit> = binding.authView.facebookPressed()

    override fun fbEnabled(enabled: Boolean) {
        binding.authView.fbVisible = enabled
    }

    override fun googleEnabled(enabled: Boolean) {
        binding.authView.googleVisible = enabled
    }

    override fun emailPressed(): Observable<Unit> = binding.authView.emailPressed()

    override fun setTermsChecked(checked: Boolean) {
        binding.backgroundMode.setChecked(checked)
    }

    override fun googlePressed(): Observable<Unit> = binding.authView.googlePressed()

    override fun signOutPressed(): Observable<Unit> = binding.authView.signOutPressed()

    override fun subscribePressed(): Observable<Unit> = binding.authView.subscribePressed()

    override fun applePressed(): Observable<Unit> = binding.authView.applePressed()

    override fun showLinkedAccounts(linkedAccounts: List<LinkedAccount>) {
        // The container is hidden when the list is empty, but its rows are still cleared below, so
        // no stale rows stay inside it.
        binding.linkedAccountsContainer.setVisibility(if (linkedAccounts.isEmpty()) View.GONE else View.VISIBLE)
        // The first child is kept; the account rows after it are rebuilt
        binding.linkedAccountsContainer.removeViews(1, binding.linkedAccountsContainer.childCount - 1)

        // Each account inflates a row attached straight to the container; the service name comes
        // from a localized key built from the account id, so id x reads
        // settings.linked_accounts.x.service_name.
        linkedAccounts.forEach { account ->
            val service = ButtonBinding3.inflate(
                    LayoutInflater.from(context), binding.linkedAccountsContainer, true)
            val serviceName = context.getLocalizedString(
                    "settings.linked_accounts.${account.id}.service_name")
            when (account.state) {
                // A connected account gets a disabled, half-transparent button with no click
                // listener.
                LinkedAccountState.ON -> {
                    val connected = context.getString(StringKeys.linkedAccountConnected, serviceName)
                    service.secondaryButton.text = connected
                    service.secondaryButton.isEnabled = false
                    service.secondaryButton.alpha = 0.5f
                }
                // Only disconnected accounts are clickable; a click emits that account on
                // linkedAccountSubject, which is exposed as linkedAccountClicks.
                LinkedAccountState.OFF -> {
                    val connect = context.getString(StringKeys.linkedAccountConnect, serviceName)
                    service.secondaryButton.text = connect
                    service.secondaryButton.isEnabled = true
                    service.secondaryButton.alpha = 1f
                    service.secondaryButton.setOnClickListener {
                        linkedAccountSubject.onNext(account)
                    }
                }
                else -> {
                    // skip
                }
            }
        }
    }

    /**
     * Created once per controller, so the stream handed out by linkedAccountClicks stays the same
     * across list rebuilds and re-attaches while the row listeners feed it.
     */
    private val linkedAccountSubject = PublishSubject.create<LinkedAccount>()

    override val linkedAccountClicks: Observable<LinkedAccount>
        get() = linkedAccountSubject

    private val authStateSubject = PublishSubject.create<Boolean>()

    override val authStateStream: Observable<Boolean>
        get() = authStateSubject

    /**
     * Returns an empty stream, so a subscriber is completed at once and never sees a skip.
     */
    override fun skipPressed(): Observable<Unit> = Observable.empty()

    // Passes a click on only when the confirmation dialog was accepted
    override val emailAuthEvents: Observable<Unit>
        get() = binding.emailAuthButton.clicks().flatMap { RouterDialogs.confirmDialog(router) }.filter { it }.map { Unit }

    override fun termsAndConditionsPressed(): Observable<Unit> = binding.authView.termsAndConditionsPressed()

    override fun privacyPolicyPressed(): Observable<Unit> = binding.authView.privacyPolicyPressed()

    override val backClicks: Observable<Unit>
        get() = binding.backButton.clicks()

    override val dismissClicks: Observable<Unit>
        get() = binding.dismissButton.clicks()

    override val confirmClicks: Observable<Unit>
        get() = binding.confirmButton.clicks()

    /**
     * Each of the five controls maps its clicks to its permission type, and the merged stream
     * interleaves them in click order. Every read of this property builds fresh click observables.
     */
    override val permissionToggles: Observable<PermissionType2>
        get() = Observable.merge(listOf(
                binding.locationControl.clicks().map { PermissionType2.location },
                binding.healthControl.clicks().map { PermissionType2.health },
                binding.bodySensorsControl.clicks().map { PermissionType2.bodySensors },
                binding.pushControl.clicks().map { PermissionType2.push },
                binding.activityControl.clicks().map { PermissionType2.activity }))

    private var permissionStates: Map<PermissionType2, PermissionData> = mapOf()

    /**
     * The map must hold all five permission types: requireNotNull throws IllegalArgumentException
     * on the first missing one, after permissionStates has already been replaced and any earlier
     * controls set up.
     */
    override fun setPermissionStates(map: Map<PermissionType2, PermissionData>) {
        permissionStates = map
        binding.locationControl.setup(requireNotNull(map[PermissionType2.location]))
        binding.pushControl.setup(requireNotNull(map[PermissionType2.push]))
        binding.healthControl.setup(requireNotNull(map[PermissionType2.health]))
        binding.bodySensorsControl.setup(requireNotNull(map[PermissionType2.bodySensors]))
        binding.activityControl.setup(requireNotNull(map[PermissionType2.activity]))
    }
}
