/*
 * Drives a subscription paywall: onInit merges store product details, offer config and the user's
 * license status into the State relays, and onAttach wires view events to purchase, navigation,
 * deep-link and support actions. onAttach also renders the screen from those same relays. The
 * relays live in State rather than in the subscriptions, so the selected purchase and offer
 * survive the view detaching and reattaching. Subscribe clicks do nothing until onInit has
 * published both a selected purchase and offer options. Offer-open analytics pass through
 * actionRelay, where duplicates are dropped, before reaching the event flow.
 */
package app.talrador

import analytics.events.AppEvent
import analytics.events.EventFlowProvider
import analytics.events.StateSource as EventService
import analytics.events.Navigation
import app.billing.LicenseOffer
import app.billing.StoreService
import app.deeplink.DeeplinkParser
import app.deeplink.LinkService
import app.model.FreemiumService
import app.model.OfferVariation
import app.paywall.toLicenseStatus
import app.paywall.LicenseStatus
import app.paywall.PaywallActions
import app.paywall.PlaybackMode
import app.paywall.PlayerController
import app.presenter.BasePresenter
import app.profile.UserProfileService
import app.promo.OfferConfigService
import app.promo.PriceProvider
import app.util.combineToTriple
import android.net.Uri
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.specs.Purchase
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import rx.ext.addTo
import util.Optional
import util.of

class TalraDorPresenter(
    private val offer: LicenseOffer,
    private val variation: Optional<OfferVariation>,

    private val storeService: StoreService,
    private val navigator: PlayerController,
    private val eventService: EventService,
    private val actions: PaywallActions,
    private val userProfileService: UserProfileService,
    private val priceService: PriceProvider,
    private val offerConfigService: OfferConfigService,
    private val linkService: LinkService,
    private val mode: PlaybackMode,
    private val freemiumService: FreemiumService,
    private val analyticsEventService: EventFlowProvider,
) : BasePresenter<SubscriptionView, TalraDorPresenter.State>(State()) {

    /**
     * Buffers offer-open events so that consecutive equal events are collapsed before analytics.
     */
    private val actionRelay = BehaviorSubject.create<AppEvent>()

    class State {
        val offerOptions = BehaviorRelay.create<OfferWithOptions>()
        val actionState = BehaviorRelay.create<LicenseStatus>()
        val purchaseRelay = BehaviorRelay.create<Optional<Purchase>>()
    }


    /**
     * Each view stream is bound for the attachment's lifetime, except the support-token lookup,
     * which goes into the presenter-wide bag.
     */
    override fun onAttach(view: SubscriptionView): Disposable = bind()
        .add(view.subscribePressed()
            .subscribe {
                // A BehaviorRelay has no value before its first accept, so a click before onInit
                // or a selection is ignored.
                val purchase =
                    state.purchaseRelay.value ?: return@subscribe
                val packageId = purchase.value?.packageId ?: return@subscribe
                val options = state.offerOptions.value?.options ?: return@subscribe
                // The selected package must match one of the loaded store products, or nothing is
                // bought and no click is logged.
                val option = options.firstOrNull { it.packageId == packageId } ?: return@subscribe
                eventService.states.onNext(
                    Navigation.ButtonClick(
                        buttonName = ButtonName.TalraDor
                    )
                )
                // The click is logged before the purchase is requested, so a logged click does not
                // imply a completed purchase.
                actions.purchaseProduct.onNext(option.purchaseId)
            }
        )
        .add(view.closeEvents().subscribe {
            actions.restorePressed.onNext(Unit)
        })
        .add(view.dismissEvents().subscribe {
            navigator.close()
        })
        .add(view.retryEvents().subscribe {
            // Only the first profile emission is used; a missing support token becomes an empty
            // string, and errors are dropped without feedback.
            userProfileService.userProfile()
                .firstOrError()
                .map { it.data.supportToken ?: "" }
                .subscribe({ token ->
                    navigator.showTitle(token)
                }, {
                })
                .addTo(bag)
        })
        .add(view.restoreEvents().subscribe {
            navigator.showSpinner()
        })
        .add(view.loadEvents().subscribe {
            navigator.showError()
        })
        .add(view.priceEvents().subscribe { price ->
            Uri.parse(price)
                ?.let { DeeplinkParser.parseDeeplink(it) }
                ?.let { linkService.deepLinks().onNext(it) }
        })
        .add(view.purchases().subscribe {
            // A selection from the view replaces any default chosen in onInit, which then leaves
            // it untouched.
            state.purchaseRelay.accept(of(it))
        })
        .add(
            combineToTriple(
                state.offerOptions,
                state.purchaseRelay,
                state.actionState
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (options, purchase, _) ->
                    navigator.showSubtitle(options.offer.data?.titleId)
                    // The license status is not read here; it is combined only so that a status
                    // change re-renders the screen.
                    view.showPurchase(options, purchase.value)
                }
        )
        .build()

    /**
     * Results accumulate in the bag, so later config or profile emissions update the State relays
     * again.
     */
    override fun onInit() {
        combineToTriple(
            storeService.productDetails(),
            offerConfigService.offerConfig(),
            userProfileService.userProfile()
                .map { it.licenseState }
                .distinctUntilChanged()
                .map {
                    // distinctUntilChanged on the raw license state keeps repeated profile
                    // emissions with an unchanged license from re-running this block.
                    it.toLicenseStatus()
                }
        ).subscribe { (list, offerConfig, licenseStatus) ->
            val offerConfig =
                offer.data ?: offerConfig

            // A variation, if present, overrides texts, artwork and looping of the config
            val offerConfig2 = variation.let {
                // Title, description and artwork are replaced even when the variation leaves them
                // null, while subtitle and looping fall back to the config. For example, a
                // variation with a null subTitleFormat keeps the config's subtitle.
                val variation = it.value
                if (variation == null) {
                    offerConfig
                } else {
                    val artwork = variation.artwork
                    val description = variation.descriptionId
                    val title = variation.titleId
                    val subTitle = variation.subTitleFormat
                        ?: offerConfig.subTitleFormat
                    val loop = variation.loopAnimation
                        ?: offerConfig.loopAnimation

                    offerConfig.copy(
                        titleId = title,
                        subTitleFormat = subTitle,
                        descriptionId = description,
                        artwork = artwork,
                        loopAnimation = loop
                    )
                }
            }

            // The status is published before the offer, so the render step in onAttach sees the
            // new status together with the new offer.
            state.actionState.accept(licenseStatus)

            // The default comes from the unvaried config, and only when nothing is selected yet.
            // If the user picked package B and the config re-emits, B stays selected.
            if (state.purchaseRelay.value?.value == null) {
                state.purchaseRelay.accept(
                    of(
                        offerConfig
                            .purchaseContainer?.some
                            ?.purchases
                            ?.firstOrNull()
                    )
                )
            }

            state.offerOptions.accept(
                OfferWithOptions(
                    offer = LicenseOffer(
                        data = offerConfig2
                    ),
                    options = list
                )
            )
            // The id of the config after the variation is applied is reported, not that of the
            // base config.
            offerConfigService.setOfferId(offerConfig2.offerId)

            val offerId = offerConfig2.offerId
            // Every store product's package id is sent, whether or not the config lists it as a
            // purchase.
            val purchaseIds = list.map { it.packageId }
            actionRelay.onNext(AppEvent.OfferOpenEvent(offerId, purchaseIds))
        }.addTo(bag)

        // Equal consecutive open events, such as those from a re-emitted but unchanged config,
        // reach analytics only once.
        actionRelay.distinctUntilChanged().subscribe {
            analyticsEventService.flow.onNext(it)
        }.addTo(bag)
    }
}
