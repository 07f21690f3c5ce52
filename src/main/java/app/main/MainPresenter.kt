/*
 * Chooses which top-level screen the main view shows and acts on that choice. On attach, the
 * user's license state, a readiness flag and the current link offer are combined into one stream.
 * Each combined value resolves to a Screen, which is pushed into the shared state relay. A second
 * subscription reads that relay on the Android main thread, shows the screen, reports main-screen
 * visibility to the auth service and stops audio where the screen requires it. Both subscriptions
 * go into one returned bag.
 */
package app.main

import analytics.events.StateSource
import app.auth.AuthService
import app.billing.OfferService
import app.prefs.ConstantStorage
import app.prefs.Storage
import app.presenter.BasePresenter
import app.profile.UserProfileService
import app.promo.OfferConfigService
import app.util.combineToPair
import com.midadex.midadex.models.LicenseState
import com.midadex.midadex.models.isSubscribed
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable
import rx.ext.ObservableZip
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import util.Optional
import util.isPresent
import javax.inject.Inject

class MainPresenter @Inject constructor(
    private val navigator: Navigator,
    private val storage: Storage,
    private val constantStorage: ConstantStorage,
    private val userProfileService: UserProfileService,
    private val authService: AuthService,
    private val audioStopper: AudioStopper,
    private val eventService: StateSource,
    private val offerService: OfferService,
    private val offerConfigService: OfferConfigService
) : BasePresenter<MainView, MainPresenter.ScreenState>(ScreenState()) {

    data class OfferToShow(val id: String, val isLinkOffer: Boolean)

    override fun onInit() {}

    override fun onAttach(view: MainView): Disposable {
        val builder = bind()

        val offers = offerService.observeOfferState().map(OfferStateExtractor)
        val licenses = userProfileService.observeUser().map(LicenseStateMapper)
        // Starts with the stored readiness value, then emits true on every CloseAction navigation
        // event.
        val isReady = eventService.states
            .filter(ReadyStateFilter)
            .map(AlwaysTrueMapper)
            .startWithItem(storage.initialReady())

        // Starts with an empty Optional so the combined stream can emit before any offer config or
        // offer state arrives.
        val link = offerConfigService.observeOfferConfig().combineToPair(offers).map(OfferToShowMapper).startWithItem(Optional(null))

        // Emits only after licenses has emitted at least once, then again whenever any of the
        // three sources changes.
        val obs = ObservableZip.combineLatestTriple(licenses, isReady, link)

        // Disposables
        val a = obs.subscribe { (license, ready, offer) ->
            val isLinkOffer = offer.isPresent && !constantStorage.ignoredOfferIds.contains(offer.value!!.id) && !constantStorage.hasSeenLinkOffer() && (offer.value?.isLinkOffer ?: false)
            // Example: ready, not subscribed, offer id not ignored and link offer not yet seen
            // resolves to talraDor; not ready resolves to onboarding whatever else holds.
            state.subject.accept(resolveScreen(license, ready, isLinkOffer))
        }
        // The relay starts at Screen.none, so the navigator is first handed none on attach until a
        // screen is resolved.
        val b = state.subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigator.showScreen(it)
                authService.mainVisibility().accept(it == Screen.main)

                if (it.shouldStopAudio) {
                    audioStopper.stop()
                }
            }

        return builder
            .add(a)
            .add(b)
            .bag
    }

    private fun resolveScreen(
        licenseState: LicenseState,
        isReady: Boolean,
        isLinkOffer: Boolean
    ): Screen {
        return when {
            !isReady -> Screen.onboarding
            !licenseState.isSubscribed && isLinkOffer -> Screen.talraDor
            else -> Screen.main
        }
    }

    class ScreenState {
        var subject: BehaviorRelay<Screen> = BehaviorRelay.createDefault(Screen.none)
    }
}
