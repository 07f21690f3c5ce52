/*
 * Drives the settings screen's background-sound controls. State relays mirror the background mode
 * service and the premium status, and view inputs are sent back to the service, the navigator or
 * an offer link. onInit feeds service changes into the relays through the shared bag. onAttach
 * then binds view events and pushes relay values to the view.
 */
package app.settings

import app.deeplink.DeepLink
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.model.ConstantTwo
import app.model.FreemiumService
import app.model.VariationId
import app.presenter.BasePresenter
import com.jakewharton.rxrelay3.BehaviorRelay
import media.notification.BackgroundModeService
import rx.ext.addTo

class SettingsPresenter(
        private val mainNavigator: MainNavigator,
        private val backgroundModeService: BackgroundModeService,
        private val freemiumService: FreemiumService,
        private val linkService: LinkService
) : BasePresenter<SettingsView, SettingsPresenter.PresenterState>(PresenterState()) {

    override fun onInit() {
        state.active.accept(!freemiumService.isPremium())

        backgroundModeService.enabledChanges().subscribe { state.enabled.accept(it) }.addTo(bag)
        backgroundModeService.progressChanges().subscribe { state.progress.accept(it) }.addTo(bag)
    }

    /**
     * Recomputes active on each attach, so a premium status that changed since onInit still
     * reaches the view.
     */
    override fun onAttach(view: SettingsView) = run {
        // Set view activation depending on premium status
        state.active.accept(!freemiumService.isPremium())
        // Bind state
        bind()
                .add(view.volumeClicks().subscribe { mainNavigator.close() })
                .add(view.backgroundSoundChecks().subscribe { backgroundModeService.setEnabled(it) })
                .add(view.backgroundLockClicks().subscribe {
                    // Extract offer
                    val deepLink = freemiumService.offerLink()

                    // Abort now, if no deep link was found
                    if (deepLink != null) {
                        // Only offer links record the background-audio variation before opening;
                        // other deep links open unchanged.
                        if (deepLink is DeepLink.Offer) {
                            freemiumService.setVariation(VariationId(backgroundAudio = ConstantTwo))
                        }

                        linkService.router().open(deepLink)
                    }
                })
                .add(view.volumeChanges().subscribe { backgroundModeService.setProgress(it) })
                // Update view from state
                .add(state.enabled.subscribe { view.backgroundSoundEnabled(it) })
                .add(state.active.subscribe { view.setBackgroundSoundVisible(it) })
                .add(state.progress.subscribe { view.setVolume(it) })
                .build()
    }

    /**
     * BehaviorRelays keep their latest value, so each newly attached view gets the current state
     * at once.
     */
    class PresenterState {
        val enabled: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
        val active: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
        /**
         * Volume stays at 100 until progressChanges emits.
         */
        val progress: BehaviorRelay<Int> = BehaviorRelay.createDefault(100)
    }
}
