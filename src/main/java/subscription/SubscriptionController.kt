/*
 * Runs a subscription screen whose buttons and plan panel become click streams for
 * SubscriptionPresenter to consume. Dependencies come from the nearest ancestor controller that
 * provides a player component. On attach the presenter subscribes to the observe streams, and the
 * returned Disposable is tied to view detachment. The controller maps raw clicks to events and
 * leaves navigation and billing decisions to the presenter.
 */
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
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject

class SubscriptionController : BaseController<AnimatedButtonsBinding>(), IncludedPanelBinding {

    @Inject
    lateinit var presenter: SubscriptionPresenter

    @Inject
    lateinit var coordinator: OfferFormatter

    /**
     * Injects this controller's fields from a playback subcomponent built by the first ancestor
     * implementing PlayerComponentProvider, then returns that component. It throws if no ancestor
     * qualifies, so this controller must be nested under such a parent.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {

        // Walks up the controller hierarchy until a component provider is found
        var controller = parentController

        while (controller != null) {
            if (controller is PlayerComponentProvider) {
                val playerComponent = controller.playerSubcomponent.createPlayback(PlaybackArgs())
                playerComponent.inject(this)
                // This must come after inject, because presenter is lateinit and unset before that
                // call.
                autoDestroy(presenter)
                return playerComponent
            }
            controller = controller.parentController
        }

        throw IllegalStateException("Parent controller should be of ${PlayerComponentProvider::class.java} type")
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The Disposable covers every view stream the presenter binds, and autoDetach disposes it
        // when the view detaches.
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
        binding.animation.playAnimation()
    }

    /**
     * The button mapping is positional: first is restore, second support, third close, fourth
     * continue and fifth legal.
     */
    override fun observeCloseClicks(): Observable<Unit> {
        return binding.thirdButton.clicks()
    }

    override fun observeLegalClicks(): Observable<Unit> {
        return binding.fifthButton.clicks()
    }

    override fun observeSupportClicks(): Observable<Unit> {
        return binding.secondButton.clicks()
    }

    override fun observeRestoreClicks(): Observable<Unit> {
        return binding.firstButton.clicks()
    }

    override fun observeContinueClicks(): Observable<Unit> {
        return binding.fourthButton.clicks()
    }

    /**
     * Merges the three plan buttons into one stream of SubscriptionPeriod. Monthly and yearly taps
     * use the PriceUp plans when priceUp and that plan are non-null, and fall back to the defaults
     * otherwise. For example, a null priceUp with a yearly tap emits SubscriptionPeriod.year. A
     * lifetime tap ignores priceUp.
     */
    override fun observePeriodSelection(priceUp: PriceUp?): Observable<SubscriptionPeriod> {
        return Observable.merge(
            binding.panel.monthlyButton.clicks().map {
                priceUp?.monthlyPlan ?: SubscriptionPeriod.month
            },

            binding.panel.yearlyButton.clicks().map {
                priceUp?.yearlyPlan ?: SubscriptionPeriod.year
            },

            binding.panel.lifetimeButton.clicks().map {
                SubscriptionPeriod.lifetime
            }
        )
    }
}
