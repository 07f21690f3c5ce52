/*
 * Drives the paywall screen. It loads the offer list once on init, renders the selected offer
 * while a view is attached, and handles purchase, restore and skip. onInit fills the State
 * subjects, and onAttach combines them and renders each distinct non-null selection on the main
 * thread. Purchases and restores lock the blocker while they run. On success they emit a back
 * action and move the player to loading. On failure they show a typed error dialog. Subscriptions
 * made in onInit and by the actions go into bag, while view bindings go into the Disposable that
 * onAttach returns.
 */
package app.paywall

import analytics.events.Navigation
import analytics.events.StateSource
import app.alerts.AlertManager
import app.billing.LicenseOffer
import app.billing.OfferService
import app.billing.OfferState
import app.billing.StoreService
import app.blocking.Blocker
import app.blocking.lockObservable
import app.model.FreemiumService
import app.model.OfferVariation
import app.presenter.BasePresenter
import app.presenter.StringResolver
import app.profile.UserProfileService
import app.promo.OfferConfigService
import app.util.combineToPair
import com.midadex.midadex.common.analytics.ButtonName
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import rx.ext.ObservableZip
import rx.ext.addTo
import util.Optional

class PaywallPresenter(
    private val mode: PlaybackMode,

    private val navigator: PlayerController,
    private val storeService: StoreService,
    private val blocker: Blocker,
    private val alertManager: AlertManager,
    private val stringResolver: StringResolver,
    private val eventService: StateSource,
    private val offerService: OfferService,
    private val actions: PaywallActions,
    private val offerConfigService: OfferConfigService,
    private val freemiumService: FreemiumService,
    private val userProfileService: UserProfileService
) : BasePresenter<PlayerView, PaywallPresenter.State>(State()) {

    /**
     * These are BehaviorSubjects, so a view that attaches later still gets the latest offers and
     * selection. selectedIndex starts at 0, which is the first offer in the list.
     */
    class State {
        val offers: BehaviorSubject<List<LicenseOffer>> = BehaviorSubject.create()
        val offerSelection: BehaviorSubject<Optional<OfferVariation>> = BehaviorSubject.create()
        val selectedIndex: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    }

    /**
     * On success, a restore emits a back action, shows the restore-success alert and moves the
     * player to loading. On failure it shows the restore variant of the error alert.
     */
    private fun restorePurchases() {
        storeService.restorePurchases()
            .lockObservable(blocker)
            .subscribe({
                eventService.states.onNext(Navigation.BackAction)
                alertManager.showRestoreMessage(stringResolver)
                navigator.onLoading()
            }, {
                alertManager.showError(it, stringResolver, true)
            })
            .addTo(bag)
    }

    /**
     * Works like restore, but on success it marks the profile as purchased instead of showing an
     * alert. Each id sent on actions.purchaseProduct calls this method.
     */
    fun purchaseProduct(id: String) {
        storeService.purchase(id)
            .lockObservable(blocker)
            .subscribe({
                eventService.states.onNext(Navigation.BackAction)
                userProfileService.onPurchased()
                navigator.onLoading()
            }, {
                alertManager.showError(it, stringResolver, false)
            })
            .addTo(bag)
    }

    override fun onAttach(view: PlayerView): Disposable {
        return bind()
            .add(
                view.skipPressed().subscribe {
                    offerConfigService.reset()
                    // Skip always resets the offer config first. Instant and ended modes log
                    // CloseTalraDor and go back, while normal and paywall modes log
                    // CloseSubscription and close the player.
                    when(mode) {
                        PlaybackMode.instant, PlaybackMode.ended -> {
                            eventService.states.onNext(Navigation.ButtonClick(ButtonName.CloseTalraDor))
                            eventService.states.onNext(Navigation.BackAction)
                        }
                        PlaybackMode.normal, PlaybackMode.paywall -> {
                            eventService.states.onNext(Navigation.ButtonClick(ButtonName.CloseSubscription))
                            navigator.close()
                        }
                    }
                }
            )

            .add(actions.purchaseProduct.subscribe(::purchaseProduct))

            .add(actions.restorePressed.subscribe {
                restorePurchases()
            })

            .add(
                ObservableZip
                    .combineLatestTriple(
                        state.offers,
                        state.selectedIndex,
                        state.offerSelection
                    )
                    .map(OfferPairMapper)
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // If the selected index is past the end of the list, the offer is null and
                        // nothing is rendered.
                        if (it.offer != null) {
                            view.render(it.offer, it.variation)
                        }
                    }
            )
            .build()
    }

    /**
     * Because of take(1), only the first resolved offer is used, so later changes in offerService
     * do not rebuild the list. The variation is looked up for the current offer id.
     */
    override fun onInit() {
        // The offer a link brought comes before the timed one.
        io.reactivex.rxjava3.kotlin.Observables.combineLatest(offerService.state, offerService.instantState) { timed, link -> if (link.offer != null) link else timed }
            .map(OfferSourceMapper)
            .take(1)
            .combineToPair(freemiumService.offerVariationFor(freemiumService.currentOfferId()).toObservable())
            .map(OfferListMapper)
            .subscribe {
                state.offers.onNext(it.first)
                state.offerSelection.onNext(it.second)
            }.addTo(bag)
    }

   internal object OfferSourceMapper : (OfferState) -> Optional<LicenseOffer> {

        /**
         * The offer in the state may be null, and it is passed through wrapped in an Optional.
         */
        override fun invoke(it: OfferState): Optional<LicenseOffer> {
            return toOfferState(it)
        }
    }

    // The current offer (if any) is followed by a default offer.
    internal object OfferListMapper : (Pair<Optional<LicenseOffer>, Optional<OfferVariation>>) -> Pair<List<LicenseOffer>, Optional<OfferVariation>> {

        /**
         * If an offer is present, the result is [offer, LicenseOffer()]; if not, it is just
         * [LicenseOffer()]. The list is therefore never empty, and index 0 is the current offer
         * whenever there is one.
         */
        override fun invoke(pair: Pair<Optional<LicenseOffer>, Optional<OfferVariation>>): Pair<List<LicenseOffer>, Optional<OfferVariation>> {

            val list = ArrayList<LicenseOffer>()

            pair.first.value?.let(list::add)

            list.add(LicenseOffer())

            return list to pair.second
        }
    }

    internal object OfferPairMapper: (Triple<List<LicenseOffer>, Int, Optional<OfferVariation>>) -> OfferSelection<LicenseOffer?, Optional<OfferVariation>> {

        /**
         * getOrNull returns null for an out-of-range index instead of throwing. For example, index
         * 1 on a one-element list gives a null offer.
         */
        override fun invoke(triple: Triple<List<LicenseOffer>, Int, Optional<OfferVariation>>) = OfferSelection(
            triple.first.getOrNull(triple.second),
            triple.third
        )
    }
}
