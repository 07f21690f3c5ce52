/*
 * Runs an account and sign-in screen by turning profile and offer data into a display state,
 * routing the view's button taps to login, navigation and sign-out flows, and pushing state back
 * to the view. onInit fills the button-visibility relays from Google availability and profile
 * config. onAttach combines the profile and offer streams into authState and then subscribes the
 * view to all four relays. Because BehaviorRelay replays its latest value, anything set before
 * attach still reaches the view. Each login flow takes a provider token and signs in through
 * authService, popping the screen on success or logging, reporting to Crashlytics and showing a
 * dialog on failure.
 */
package com.midadex.midadex.use_cases.auth.control

import app.account.text.buildAccountSummary
import app.account.text.describeSupportToken
import app.alerts.AlertManager
import app.alerts.DialogData
import app.auth.AuthService
import app.auth.FacebookLoginService
import app.auth.GoogleLoginService
import app.billing.OfferService
import app.billing.StoreService
import app.blocking.Blocker
import app.blocking.lockObservable
import analytics.events.StateSource as EventService
import analytics.events.Navigation
import app.offers.OfferFormatter
import app.google.GoogleAvailabilityService
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.resources.StringKeys
import signin.AccountsOwner
import signin.AuthMode
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.models.LicenseStore
import com.midadex.midadex.models.isSubscribed
import com.midadex.midadex.models.registered
import com.midadex.midadex.use_cases.auth.control.AuthState.DefaultState
import com.midadex.midadex.use_cases.auth.control.AuthState.LicensedState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * Subscriptions made in the private flows and onInit go into bag, while those made in onAttach go
 * through bind(), so the two groups are collected separately.
 */
class AuthPresenter(
    private val navigator: Navigator,
    private val userProfileService: UserProfileService,
    private val authService: AuthService,
    private val blocker: Blocker,
    private val fbLogin: FacebookLoginService,
    private val googleLogin: GoogleLoginService,
    private val mode: AuthMode,
    private val eventService: EventService,
    private val stringResolver: StringResolver,
    private var formatter: OfferFormatter,
    private val offerService: OfferService,
    private val storeService: StoreService,
    private val googleAvailabilityService: GoogleAvailabilityService,
    private val alertManager: AlertManager,
) : BasePresenter<AccountsOwner, AuthPresenter.AuthState>(AuthPresenter.AuthState()) {

    /**
     * Each relay keeps only its latest value. They start at DefaultState() and false, so the view
     * shows no social buttons until a source emits.
     */
    class AuthState {
        val authState = com.jakewharton.rxrelay3.BehaviorRelay.createDefault<UserAuthState>(DefaultState())
        val facebookVisible = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)
        val appleVisible = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)
        val googleVisible = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(false)
    }

    /**
     * Unlike loginWithGoogle, this chain sets no schedulers, so its callbacks run on whatever
     * thread fbLogin and authService emit on.
     */
    private fun loginWithFacebook() {
        eventService.states.onNext(Navigation.ButtonClick(ButtonName.FbLogin))
        bag.add(fbLogin.login()
            .flatMap { authService.signInWithFacebook(it.token) }
            .lockObservable(blocker)
            .subscribe({
                navigator.popScreen()
            }, {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().recordException(it)
                alertManager.show(DialogData.SimpleDialogData(
                    stringResolver.getString(StringKeys.errorTitle),
                    stringResolver.getString(StringKeys.facebookLoginFailed)
                ))
            }))
    }

    /**
     * The subscribeOn and observeOn calls sit before lockObservable, so the blocker, popScreen and
     * the alert all receive results on the Android main thread.
     */
    private fun loginWithGoogle() {
        eventService.states.onNext(Navigation.ButtonClick(ButtonName.GoogleLogin))
        bag.add(googleLogin.login()
            .flatMap { authService.signInWithGoogle(it.token) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .lockObservable(blocker)
            .subscribe({
                navigator.popScreen()
            }, {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().recordException(it)
                alertManager.show(DialogData.SimpleDialogData(
                    stringResolver.getString(StringKeys.errorTitle),
                    stringResolver.getString(StringKeys.googleLoginFailed)
                ))
            }))
    }

    /**
     * The store is reset first, and sign-out starts only after reset emits. Both results and any
     * error are dropped by the empty handlers, so a failed sign-out shows nothing.
     */
    private fun signOut() {
        bag.add(storeService.reset()
            .flatMap { authService.signOut() }
            .lockObservable(blocker)
            .subscribe({}, {}))
    }

    override fun onInit() {
        // A missing availability value or a null getLoginEnabled both map to false, which hides
        // the Google button.
        bag.add(googleAvailabilityService.availability()
            .map { it.value?.getLoginEnabled() ?: false }
            .subscribe {
                state.googleVisible.accept(it)
            })
        bag.add(userProfileService.user()
            .subscribe {
                // Null config flags count as hidden, the same as the relays' initial false.
                state.facebookVisible.accept(it.config.isFacebookAuthButtonVisible ?: false)
                state.appleVisible.accept(it.config.isAppleAuthButtonVisible ?: false)
            })
    }

    /**
     * The combined profile and offer stream feeds authState directly, so each new profile or offer
     * emission rebuilds the display state.
     */
    override fun onAttach(view: AccountsOwner) = bind()
        .add(io.reactivex.rxjava3.kotlin.Observables.combineLatest(userProfileService.user(), offerService.offerState())
            .map { (userProfile, offerState) ->
                if (userProfile.auth.registered) {
                    val state = userProfile.licenseState
                    // A null name becomes "" and falls back to a mode-based title. For example, a
                    // null name in settings mode gives the settingsTitle string, and in any other
                    // mode it gives defaultTitle.
                    var name = userProfile.data.name ?: ""
                    if (name.length <= 0) {
                        name = if (mode == AuthMode.settings)
                            stringResolver.getString(StringKeys.settingsTitle)
                        else
                            stringResolver.getString(StringKeys.defaultTitle)
                    }
                    val summary = userProfile.buildAccountSummary(stringResolver, formatter)
                    val token  = userProfile.describeSupportToken(stringResolver)
                    LicensedState(state, offerState, name, summary, token)
                } else {
                    // Unregistered users always get the mode title, never a personal name.
                    val title = when (mode) {
                        AuthMode.settings -> stringResolver.getString(StringKeys.settingsTitle)
                        else -> stringResolver.getString(StringKeys.defaultTitle)
                    }
                    val summary = userProfile.buildAccountSummary(stringResolver, formatter)
                    val token  = userProfile.describeSupportToken(stringResolver)
                    DefaultState(title, summary, token)
                }
            }
            .subscribe(state.authState))
        .add(view.facebookPressed()
            .subscribe {  loginWithFacebook() })
        .add(view.googlePressed()
            .subscribe { loginWithGoogle() })
        .add(view.applePressed()
            .subscribe { navigator.openProfileScreen(mode) })
        .add(view.emailPressed()
            .subscribe {
                eventService.states.onNext(Navigation.ButtonClick(ButtonName.SignIn))
                navigator.openEmailSignIn()
            })
        .add(view.subscribePressed().withLatestFrom(userProfileService.customerId())
            .subscribe {
                // withLatestFrom pairs each tap with the most recent customerId emission, so taps
                // before customerId first emits are dropped. When authState is a DefaultState, the
                // outer check fails and the tap does nothing. A licensed but unsubscribed user
                // goes to the normal screen if an offer is present, and to the paywall otherwise.
                val authState = state.authState.value
                // Subscribed users go to the store that manages their subscription
                if (authState is LicensedState) if (authState.licenseState.isSubscribed) when (authState.licenseState.store) {
                    // it.second is the latest customerId holder, and its value is passed to the
                    // account page.
                    LicenseStore.stripe -> navigator.openAccountPage(it.second.value)
                    LicenseStore.playStore -> navigator.openSubscriptionsPage()
                    else -> navigator.showNoticeSnackbar()
                } else {
                    if (authState.offerState.offer != null) {
                        navigator.openNormalScreen()
                    } else {
                        navigator.openPaywall()
                    }
                }
            })
        .add(view.signOutPressed()
            .subscribe {
                signOut()
            })
        .add(view.skipPressed()
            .subscribe {
                // In any other mode the skip tap is ignored.
                if (mode == AuthMode.modal)
                    view.close()
            })
        .add(state.authState
            .subscribe { view.setUserAuthState(it) })
        .add(state.facebookVisible
            .subscribe { view.fbEnabled(it) })
        .add(state.appleVisible
            .subscribe { view.appleEnabled(it) })
        .add(state.googleVisible
            .subscribe { view.googleEnabled(it) })
        .add(view.termsAndConditionsPressed()
            .subscribe { navigator.showErrorSnackbar() })
        .add(view.privacyPolicyPressed()
            .subscribe { navigator.showRetrySnackbar() })
        .build()
}
