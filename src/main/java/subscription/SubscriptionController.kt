package subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.BaseController
import app.ui.binding.AnimatedButtonsBinding
import app.di.AppSubcomponentFactory
import app.paywall.PlayerComponentProvider
import app.promo.PriceUp
import app.billing2.Product as SubscriptionPeriod
import app.offers.OfferFormatter
import io.reactivex.rxjava3.core.Observable
import i9.a_2
import javax.inject.Inject

class SubscriptionController : BaseController<AnimatedButtonsBinding>(), IncludedPanelBinding {

    @Inject
    lateinit var presenter: SubscriptionPresenter

    @Inject
    lateinit var coordinator: OfferFormatter

    override fun inject(activityComponent: AppSubcomponentFactory): Any {

        // Walks up the controller hierarchy until a component provider is found
        var controller = parentController

        while (controller != null) {
            if (controller is PlayerComponentProvider) {
                // Each injection builds a new FitSensorStreams for the player component. The
                // nearest ancestor that is a PlayerComponentProvider wins, even when controllers
                // higher up also are.
                val playerComponent = controller.playerSubcomponent.create(FitSensorStreams())
                playerComponent.inject(this)
                // presenter is only set by the inject call above, so autoDestroy has to come after
                // it.
                autoDestroy(presenter)
                return playerComponent
            }
            controller = controller.parentController
        }

        // Reached when no ancestor implements PlayerComponentProvider, including when this
        // controller has no parent at all.
        throw IllegalStateException("Parent controller should be of ${PlayerComponentProvider::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        val subscription = presenter.attach(this)
        autoDetach(subscription)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): AnimatedButtonsBinding {
        return AnimatedButtonsBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
    }

    override fun onViewCreated() {
        binding.animation.start()
    }

    override fun observeCloseClicks(): Observable<Unit> {
        return a_2.a(binding.thirdButton).o0 { }
    }

    override fun observeLegalClicks(): Observable<Unit> {
        return a_2.a(binding.fifthButton).o0 { }
    }

    override fun observeSupportClicks(): Observable<Unit> {
        return a_2.a(binding.secondButton).o0 { }
    }

    override fun observeRestoreClicks(): Observable<Unit> {
        return a_2.a(binding.firstButton).o0 { }
    }

    override fun observeContinueClicks(): Observable<Unit> {
        return a_2.a(binding.fourthButton).o0 {}
    }

    override fun observePeriodSelection(priceUp: PriceUp?): Observable<SubscriptionPeriod> {
        return Observable.q0(
            a_2.a(binding.panel.monthlyButton).o0 {
                // A null priceUp or a null plan falls back to the default monthly or yearly
                // period, while lifetime never depends on priceUp.
                priceUp?.monthlyPlan ?: SubscriptionPeriod.month
            },

            a_2.a(binding.panel.yearlyButton).o0 {
                priceUp?.yearlyPlan ?: SubscriptionPeriod.year
            },

            a_2.a(binding.panel.lifetimeButton).o0 {
                SubscriptionPeriod.lifetime
            }
        )
    }
}
