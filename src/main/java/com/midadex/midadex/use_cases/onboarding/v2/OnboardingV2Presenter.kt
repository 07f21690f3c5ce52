/*
 * Runs the onboarding screens by holding page, permission, welcome-content and bottom-button state
 * in Rx subjects and relays. These are fed by the permission manager, the onboarding service and
 * view events, and every change is pushed back to the view. Permission states are subscribed in
 * onInit for the presenter's lifetime, while the onAttach bindings follow the attached view. The
 * bottom button is recomputed from the page, the permissions, the welcome content and the sign-in
 * state. Pressing next on the last page stores completion and emits a close event; on any other
 * page it advances the view.
 */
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
import rx.ext.addTo
import rx.ext.withLatestFrom2
import javax.inject.Inject

class OnboardingV2Presenter @Inject constructor(
    private val permissions: PermissionManager,
    private val eventService: StateSource,
    private val stringResolver: StringResolver,
    private val userProfileService: UserProfileService,
    private val onboardingService: OnboardingService,
    private val storage: Storage,
) : BasePresenter<OnboardingV2View, OnboardingV2Presenter.ScreenState>(ScreenState()) {
    class ScreenState {
        /**
         * Starts as an empty map, and all on an empty map is true, so the Permissions page enables
         * its button until real states arrive.
         */
        val permissions = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<Map<PermissionType2, PermissionData>>(emptyMap())
        val page = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(OnboardingV2Page.Welcome)
        val bottomButton = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(OnboardingButtonState("", false))
        /**
         * Has no initial value, so setupOnboardingWelcome is not called until the onboarding
         * service emits welcome content.
         */
        val onboardingWelcome = com.jakewharton.rxrelay3.BehaviorRelay.create<OnboardingWelcome>()
    }

    override fun onInit() {
        // Subscribed here rather than on attach, so the subject keeps the latest permission states
        // between views and replays them to a newly attached one.
        permissions.permissionStatesFlow().subscribe { state.permissions.onNext(it) }.addTo(bag)
    }

    override fun onAttach(view: OnboardingV2View) = bind()
        .add(
            // The bottom button follows the page, the permission states and the sign-in state
            combineToQuad(state.page,
                    state.permissions,
                    state.onboardingWelcome,
                    userProfileService.observeUser().map { it.auth.registered }.distinctUntilChanged()
                )
                .map { (page, permissionStates, onboarding, isSignedIn) ->
                    var enabled = isSignedIn

                    when (page) {
                        null,
                        OnboardingV2Page.Welcome,
                        OnboardingV2Page.Notifications -> {
                            enabled = true
                        }
                        OnboardingV2Page.Permissions -> {
                            // Enabled only when every reported permission is Granted; one Denied
                            // entry disables the button.
                            enabled = permissionStates.all {
                                it.value.result == PermissionResult.Granted
                            }
                        }
                        OnboardingV2Page.SignIn -> {}
                    }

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

                    // The computed enabled flag is passed on as bordered.
                    OnboardingButtonState(
                        title = text,
                        bordered = enabled
                    )
                }
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { state.bottomButton.accept(it) }
        )
        .add(view.pageChanged().subscribe { state.page.onNext(it) })
        .add(view.requestPermission().subscribe {
            // Null when the manager has never reported this permission type.
            val previousState = state.permissions.value?.get(it)?.result
            // Requests for a permission that is already granted send no click event and no
            // permission request.
            if (previousState != PermissionResult.Granted) {
                eventService.states.onNext(Navigation.ButtonClick(ButtonName.Permission(it)))
                this@OnboardingV2Presenter.permissions.onPermissionResult(it, previousState)
            }
        })
        .add(view.nextPressed().withLatestFrom2(state.page).subscribe { (_, page) ->
            if (page.isLast) {
                // Completion is stored before the close event is emitted.
                storage.onboardingCompleted = true
                eventService.states.onNext(Navigation.CloseAction)
            } else {
                view.nextScreen()
            }
        })
        .add(
            onboardingService.observeWelcome().distinctUntilChanged()
                .subscribe { state.onboardingWelcome.accept(it) }
        )
        .add(
            state.onboardingWelcome
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { view.setupOnboardingWelcome(it) }
        )
        .add(state.permissions.subscribe { view.setupPermissions(it) })
        .add(state.bottomButton.subscribe { view.setupButton(it) })
        .build()
}

/**
 * SignIn is the only page counted as last, so next there finishes onboarding instead of moving on.
 */
val OnboardingV2Page.isLast
    get() = this == OnboardingV2Page.SignIn
