package com.midadex.midadex.use_cases.onboarding.v2

import analytics.events.Navigation
import analytics.events.StateSource
import app.prefs.Storage
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.resources.StringKeys
import app.util.combineToQuad
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.models.registered
import com.midadex.midadex.specs.OnboardingWelcome
import onboarding.OnboardingService
import permission.PermissionData
import permission.PermissionManager
import permission.PermissionResult
import permission.PermissionType2
import rx.ext.a

internal class OnboardingV2Presenter(
    private val permissions: PermissionManager,
    private val eventService: StateSource,
    private val stringResolver: StringResolver,
    private val userProfileService: UserProfileService,
    private val onboardingService: OnboardingService,
    private val storage: Storage,
) : BasePresenter<OnboardingV2View, OnboardingV2Presenter.ScreenState>(ScreenState()) {
    class ScreenState {
        val permissions = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Map<PermissionType2, PermissionData>>(gb.H_2.e())
        val page = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(OnboardingV2Page.Welcome)
        val bottomButton = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(OnboardingButtonState("", false))
        val onboardingWelcome = com.jakewharton.rxrelay3.BehaviorRelay.create<OnboardingWelcome>()
    }

    override fun onInit() {
        permissions.permissionStatesFlow().N0 { state.permissions.k(it) }.a(bag)
    }

    override fun onAttach(view: OnboardingV2View) = bind()
        .add(
            // The bottom button follows the page, the permission states and the sign-in state
            state.page
                .combineToQuad(
                    state.permissions,
                    state.onboardingWelcome,
                    userProfileService.observeUser().o0 { it.auth.registered }.D()
                )
                .o0 { (page, permissionStates, onboarding, isSignedIn) ->
                    var enabled = isSignedIn

                    // The button's enabled state starts from the sign-in state, but only the
                    // SignIn page keeps it. A null page is handled like Welcome, so the button is
                    // always enabled there.
                    when (page) {
                        null,
                        OnboardingV2Page.Welcome,
                        OnboardingV2Page.Notifications -> {
                            enabled = true
                        }
                        OnboardingV2Page.Permissions -> {
                            // all() on an empty map is true, so with no permission states the
                            // button is enabled.
                            enabled = permissionStates.all {
                                it.value.result == PermissionResult.Granted
                            }
                        }
                        OnboardingV2Page.SignIn -> {}
                    }

                    // On SignIn the title shows the sign-in state. Other pages use the title from
                    // the welcome content.
                    val text = when (page) {
                        OnboardingV2Page.SignIn -> stringResolver.getString(
                            if (enabled) {
                                StringKeys.signedInButtonTitle
                            } else {
                                StringKeys.signInButtonTitle
                            }
                        )
                        else -> stringResolver.resolve(onboarding.buttonTitleId)
                    }

                    OnboardingButtonState(
                        text = text,
                        enabled = enabled
                    )
                }
                .v0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .N0 { state.bottomButton.accept(it) }
        )
        .add(view.pageChanged().N0 { state.page.k(it) })
        .add(view.requestPermission().N0 {
            // Null when this permission has no state yet. A permission that is already Granted is
            // not requested again, and no click event is sent for it.
            val previousState = state.permissions.o1()?.get(it)?.result
            if (previousState != PermissionResult.Granted) {
                eventService.states.k(Navigation.ButtonClick(ButtonName.Permission(it)))
                this@OnboardingV2Presenter.permissions.onPermissionResult(it, previousState)
            }
        })
        .add(view.nextPressed().a(state.page).N0 { (_, page) ->
            if (page.isLast) {
                // Completion is saved before the close event and only on the last page. Earlier
                // pages just advance.
                storage.onboardingCompleted = true
                eventService.states.k(Navigation.CloseAction)
            } else {
                view.nextScreen()
            }
        })
        .add(
            onboardingService.observeWelcome().D()
                .N0 { state.onboardingWelcome.accept(it) }
        )
        .add(
            state.onboardingWelcome
                .v0(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .N0 { view.setupOnboardingWelcome(it) }
        )
        .add(state.permissions.N0 { view.setupPermissions(it) })
        .add(state.bottomButton.N0 { view.setupButton(it) })
        .build()
}

/**
 * SignIn is the final page, so pressing next there ends onboarding instead of moving on.
 */
val OnboardingV2Page.isLast
    get() = this == OnboardingV2Page.SignIn
