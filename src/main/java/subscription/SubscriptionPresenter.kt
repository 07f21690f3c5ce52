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
import rx.ext.a_2

class SubscriptionPresenter(
    private val navigator: PlayerController,
    private val storeService: StoreService,
    private val eventService: StateSource,
    private val actions: PaywallActions,
    private val userProfileService: UserProfileService,
    private val priceService: PriceProvider
) : BasePresenter<IncludedPanelBinding, SubscriptionPresenter.PlansState>(PlansState()) {

    override fun onAttach(view: IncludedPanelBinding): Disposable {

        // Read once per attach and may be null, in which case the period buttons emit the default
        // periods.
        val currentPlanDetails = priceService.priceUpState().o1()?.orNull()

        return bind()
            .add(view.observeCloseClicks().N0 { navigator.showSpinner() })
            .add(view.observeLegalClicks().N0 { navigator.showError() })
            .add(view.observeSupportClicks().N0 { navigator.showSupport() })
            .add(view.observeRestoreClicks().N0 {
                // Restore clicks look up the current user's supportToken and pass it to showTitle.
                userProfileService
                    .observeUser()
                    .V()
                    .n { it.data.supportToken }
                    .t({ navigator.showTitle(it) }, { })
            })
            .add(view.observePeriodSelection(currentPlanDetails).N0 { })
            .add(view.observeContinueClicks().N0 { actions.restorePressed.accept(Unit) })
            .add(state.items.N0 { })
            .bag()
    }

    override fun onInit() {
        // Products are pushed into state.items from onInit rather than onAttach, and this
        // subscription is registered with bag.
        a_2.a(
            storeService
                .observeProducts()
                .N0 { p -> state.items.accept(p) }, bag
        )
    }

    class PlansState {
        val items: com.jakewharton.rxrelay3.BehaviorRelay<List<ProductDetails>> = com.jakewharton.rxrelay3.BehaviorRelay.create()
    }
}
