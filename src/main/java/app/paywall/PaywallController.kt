/*
 * Hosts the paywall: inject builds a PlayerSubcomponent carrying the mode and this controller,
 * injects the presenter and keeps the component for the child offer pages. On attach the presenter
 * binds to this view, and render replaces the child router's root with a LicenseOfferController
 * for the chosen offer. Back presses go into skipSubject for the presenter to act on, and the
 * other callbacks push web pages or send navigation events. Because the mode lives in args, it
 * survives a restore through the Bundle constructor.
 */
package app.paywall

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.events.Navigation
import app.billing.LicenseOffer
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.model.OfferVariation
import app.presenter.BaseController
import app.resources.StringKeys
import app.talrador.LicenseOfferController
import app.ui.binding.ContainerBinding
import app.util.pushWebPage
import com.bluelinelabs.conductor.RouterTransaction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import util.Optional

/**
 * The paywall: shows the offer that PaywallPresenter picks in a child router, gives the offer pages
 * their component (PlayerComponentProvider) and carries out what their presenters ask for.
 */
class PaywallController : BaseController<ContainerBinding>, PlayerView, PlayerController, PlayerComponentProvider {
    /**
     * Stores the mode by its enum name in args, where the mode property reads it back.
     */
    constructor(mode: PlaybackMode) : super() {
        args.putString(MODE, mode.name)
    }

    /**
     * Used when the controller is restored; if args lack MODE, the paywall mode applies.
     */
    constructor(args: Bundle) : super(args)

    /**
     * Read from args on every access; a missing value falls back to paywall, and an unknown name
     * makes valueOf throw IllegalArgumentException.
     */
    private val mode get() = PlaybackMode.valueOf(args.getString(MODE) ?: PlaybackMode.paywall.name)

    @Inject
    lateinit var presenter: PaywallPresenter

    /**
     * Assigned only in inject, so getPlayerSubcomponent throws
     * UninitializedPropertyAccessException if called before then.
     */
    private lateinit var component: PlayerSubcomponent

    /**
     * A PublishSubject keeps nothing, so a back press made while nothing subscribes is lost.
     */
    private val skipSubject = PublishSubject.create<Unit>()

    override fun getPlayerSubcomponent(): PlayerSubcomponent = component

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ContainerBinding =
        ContainerBinding.inflate(inflater, container, false)

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        // PlayerModule receives this controller, so the presenter's requests come back to the
        // methods below.
        component = activityComponent.createComponent(FlowModule()).createPlayer(PlayerModule(mode, this))
        component.inject2(this)
        // Ties the presenter's teardown to the destruction of this controller.
        autoDestroy(presenter)
        return component
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The returned subscription is released on detach, so each attach binds the presenter
        // again.
        autoDetach(presenter.attach(this))
    }

    /** Back skips the paywall, as its presenter decides for the mode. */
    override fun handleBack(): Boolean {
        skipSubject.onNext(Unit)
        // Always reports back as handled, so the router never pops this controller on its own.
        return true
    }

    override fun skipPressed(): Observable<Unit> = skipSubject

    override fun render(licenseOffer: LicenseOffer, optionalOfferVariation: Optional<OfferVariation>) {
        // setRoot replaces any earlier offer page, so repeated renders leave only the latest offer
        // on the child router.
        getChildRouter(binding.containerLayout)
            .setRoot(RouterTransaction.with(LicenseOfferController(licenseOffer, optionalOfferVariation)))
    }

    /** A paywall shown as the root (instant, ended) gives way as back does: the main screen returns. */
    override fun close() {
        // Every other mode removes only this controller from its router.
        if (mode == PlaybackMode.instant || mode == PlaybackMode.ended) eventService.states.onNext(Navigation.BackAction) else router.popController(this)
    }

    /** Nothing is waited for once the offers are shown. */
    override fun onLoaded() {}

    /** A purchase or restore went through: the paywall closes. */
    override fun onLoading() {
        close()
    }

    override fun showError() {
        // The error is shown as a web page pushed on the router.
        router.pushWebPage(context.getString(StringKeys.errorPageUrl))
    }

    override fun showSpinner() {
        router.pushWebPage(context.getString(StringKeys.warningPageUrl))
    }

    /**
     * Sent as a TitleChange navigation event, with a null title passed through unchanged.
     */
    override fun showSubtitle(str: String?) {
        eventService.states.onNext(Navigation.TitleChange(str))
    }

    /** The support page, told who asks by the user's support token. */
    override fun showTitle(str: String?) {
        // A null token becomes an empty userid value, and Uri.Builder encodes the parameter before
        // the page is pushed.
        router.pushWebPage(
            Uri.parse(context.getString(StringKeys.supportUrl)).buildUpon()
                .appendQueryParameter("userid", str ?: "").build().toString()
        )
    }

    override fun showSupport() {
        // Opens the same support page with an empty userid.
        showTitle(null)
    }

    companion object {
        private const val MODE = "mode"
    }
}
