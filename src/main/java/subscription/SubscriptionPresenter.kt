/*
 * Wires the subscription screen's click streams to navigation and paywall actions, and holds the
 * store's product list in a replaying relay. onInit feeds product details into state.items for the
 * presenter's lifetime through bag. onAttach subscribes to every view stream and returns them as
 * one Disposable that the controller disposes on detach.
 */
package subscription

import analytics.events.StateSource
import app.billing.StoreService
import app.billing2.ProductDetails
import app.paywall.PaywallActions
import app.paywall.PlayerController
import app.presenter.BasePresenter
import app.profile.UserProfileService
import app.promo.PriceProvider
import io.reactivex.rxjava3.disposables.Disposable
import util.orNull

class SubscriptionPresenter(
    private val navigator: PlayerController,
    private val storeService: StoreService,
    private val eventService: StateSource,
    private val actions: PaywallActions,
    private val userProfileService: UserProfileService,
    private val priceService: PriceProvider
) : BasePresenter<IncludedPanelBinding, SubscriptionPresenter.PlansState>(PlansState()) {

    override fun onAttach(view: IncludedPanelBinding): Disposable {

        // The price-up state is read once per attach, so later changes are not reflected until the
        // next attach. A missing value yields null, and the period selection then uses its default
        // plans.
        val currentPlanDetails = priceService.priceUpState().value?.orNull()

        return bind()
            .add(view.observeCloseClicks().subscribe { navigator.showSpinner() })
            .add(view.observeLegalClicks().subscribe { navigator.showError() })
            .add(view.observeSupportClicks().subscribe { navigator.showSupport() })
            .add(view.observeRestoreClicks().subscribe {
                // Takes only the first emitted user and shows its support token, or an empty
                // string when it is null. Errors reach the empty handler.
                userProfileService
                    .observeUser()
                    .firstElement()
                    .map { it.data.supportToken ?: "" }
                    .subscribe({ navigator.showTitle(it) }, { })
            })
            .add(view.observePeriodSelection(currentPlanDetails).subscribe { })
            .add(view.observeContinueClicks().subscribe { actions.restorePressed.onNext(Unit) })
            .add(state.items.subscribe { })
            .build()
    }

    override fun onInit() {
        // Pushes each product-details emission into state.items, where the relay replays the
        // latest list to later subscribers.
        bag.add(
            storeService
                .productDetails()
                .subscribe { p -> state.items.accept(p) }
        )
    }

    class PlansState {
        /**
         * BehaviorRelay keeps the latest list and never terminates, so upstream errors cannot end
         * it.
         */
        val items: com.jakewharton.rxrelay3.BehaviorRelay<List<ProductDetails>> = com.jakewharton.rxrelay3.BehaviorRelay.create()
    }
}
