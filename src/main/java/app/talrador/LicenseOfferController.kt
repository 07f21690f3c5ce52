/*
 * Renders a license offer screen and routes its user actions to a presenter. The offer and its
 * optional variation live in the controller's args bundle. `inject` builds a subcomponent from the
 * nearest ancestor that is a `PlayerComponentProvider`, and that gives the controller its
 * presenter and formatter, so injection must come before `onAttach`. Click streams and two
 * subjects are exposed as event sources for the presenter, which answers by calling
 * `showPurchase`. That method fills the labels, artwork and one card per purchasable product.
 */
package app.talrador

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.LicenseOffer
import app.billing2.ProductDetails
import app.di.AppSubcomponentFactory
import app.offers.OfferFormatter
import app.model.Animation
import app.model.AnimationSource
import app.model.Id
import app.model.Media
import app.model.OfferVariation
import app.paywall.PlayerComponentProvider
import app.presenter.BaseController
import app.resources.StringKeys
import app.ui.binding.ItemCardBinding
import app.ui.binding.LicenseBinding
import app.util.getLocalizedString
import app.util.getRawId
import app.util.getScreenSize
import com.airbnb.lottie.LottieDrawable
import com.bluelinelabs.conductor.Controller
import com.midadex.midadex.specs.OfferConfig
import com.midadex.midadex.specs.Purchase
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import util.Optional
import util.toOptional
import util.orNull
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class LicenseOfferController : BaseController<LicenseBinding>, SubscriptionView {
    /**
     * The variation key is written only when present, so an absent variation reads back as an
     * empty `Optional` from the getter below.
     */
    constructor(offer: LicenseOffer, offerVariation: Optional<OfferVariation>) : super() {
        args.putParcelable(LICENSE_OFFER, offer)
        offerVariation.orNull()?.run { args.putParcelable(OFFER_VARIATION, this) }
    }

    /**
     * Conductor uses this constructor to recreate the controller from its saved args.
     */
    constructor(bundle: Bundle) : super(bundle)

    /**
     * A missing key yields a default `LicenseOffer` rather than null.
     */
    val offer: LicenseOffer
        get() = args.getParcelable(LICENSE_OFFER) ?: LicenseOffer()

    val offerVariation: Optional<OfferVariation>
        get() {
            return args.getParcelable<OfferVariation>(OFFER_VARIATION).toOptional()
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): LicenseBinding =
        LicenseBinding.inflate(inflater, container, false)

    @Inject
    internal lateinit var presenter: TalraDorPresenter

    @Inject
    internal lateinit var formatter: OfferFormatter

    private val purchaseSubject = PublishSubject.create<Purchase>()
    private val deeplinkSubject = PublishSubject.create<String>()

    /**
     * Walks up the parent chain and uses the first ancestor that provides a player subcomponent.
     * `OfferArgs` carries this controller's offer into the graph, so the injected presenter is
     * built for it. Without such an ancestor the controller cannot be used, and the method throws.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        var parent: Controller? = parentController
        while (parent != null) {
            if (parent is PlayerComponentProvider) {
                val component = parent.playerSubcomponent
                    .createQueue(OfferArgs(offer, offerVariation))
                component.inject4(this)
                autoDestroy(presenter)
                return component
            }
            parent = parent.parentController
        }
        throw IllegalStateException("Parent controller should be of ${PlayerComponentProvider::class.java} type")
    }

    /**
     * Both widget streams are mapped to `Any` only to fit the declared return type.
     */
    override fun loadEvents(): Observable<Any> = binding.licenceWidget.agreementLinkClicks().map { it }
    override fun restoreEvents(): Observable<Any> = binding.licenceWidget.events().map { it }
    override fun dismissEvents() = binding.labelText.clicks()
    override fun closeEvents() = binding.declineText.clicks()
    override fun retryEvents() = binding.bodyText.clicks()
    override fun subscribePressed() = binding.retryButton.clicks()
    /**
     * These subjects are fed by clicks wired in `showPurchase`. Because they are
     * `PublishSubject`s, an emission made before the presenter subscribes reaches nobody.
     */
    override fun purchases(): Observable<Purchase> = purchaseSubject
    override fun priceEvents(): Observable<String> = deeplinkSubject

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }


    override fun onViewCreated() {
        binding.animation.playAnimation()
        val params: ViewGroup.LayoutParams = binding.footerLayout.layoutParams
        // The footer takes 92% of the screen height; for a screen 2000 px tall it becomes 1840 px.
        params.height = (getScreenSize(context).height * 0.92).toInt()
        binding.footerLayout.layoutParams = params
    }

    override fun showPurchase(talraDor: OfferWithOptions, productConfig: Purchase?) {
        val offerConfig = talraDor.offer.data
        val options = talraDor.options

        // The selected option is the store product whose package id matches the current purchase.
        // It is null when there is no purchase or no match.
        val option = productConfig?.let { findOptionByPackageId(it.packageId, options) }

        binding.retryButton.visibility = if (option == null) View.GONE else View.VISIBLE
        // The button title is formatted against the matched option, and otherwise falls back to
        // the config's menu title.
        binding.retryButton.text = option?.let { productConfig?.buttonTitle?.getString(context, it, formatter) }
            ?: offerConfig?.menuButtonTitleId

        // Explicit artwork wins. Otherwise a bare `animationId` is wrapped into an animation-only
        // `Media`.
        val artwork: Media? =
            offerConfig?.artwork
                ?: offerConfig?.animationId?.let { Media(Animation(AnimationSource(Id(it)))) }
        // An animation is shown only while the logo has no drawable, so once an image has loaded,
        // later calls do not swap it back to an animation.
        if (binding.logo.drawable == null && artwork?.animation != null) {
            showAnimation(artwork)
        } else if (artwork?.image != null) {
            showArtwork(artwork)
        }

        // A looping config plays forever; otherwise the animation plays once, since a repeat count
        // of 0 means no repeats.
        binding.animation.repeatCount =
            if (offerConfig?.loopAnimation == true) LottieDrawable.INFINITE else 0

        binding.copyrightText.text = offerConfig?.subTitleFormat?.let { context.getLocalizedString(it.id) }
            ?: context.getString(StringKeys.defaultSubtitle)

        binding.versionText.text =
            offerConfig?.descriptionId?.let { context.getLocalizedString(it) }
                ?: context.getString(StringKeys.defaultDescription)

        // Only the first action button is used. Its deeplink goes out through `priceEvents`.
        val actionButton =
            offerConfig?.actionButtons?.first()
        binding.titleText.visibility = if (actionButton != null) View.VISIBLE else View.GONE
        binding.titleText.text = actionButton?.let { context.getLocalizedString(it.titleId) }
        binding.titleText.setOnClickListener {
            actionButton?.deeplink?.let(deeplinkSubject::onNext)
        }

        // Cards are cleared first so that repeated `showPurchase` calls do not stack duplicates.
        binding.buttonsLayout.removeAllViews()
        // Config purchases with no matching store product are dropped. The rest keep their config
        // order, paired with their store details.
        offerConfig?.purchaseContainer?.some?.purchases.orEmpty().mapNotNull { productData ->
            val product = findOptionByPackageId(productData.packageId, options)
            product?.let { productData to it }
        }.forEach { (productData, optionDetails) ->
            val itemBinding = ItemCardBinding.inflate(
                LayoutInflater.from(context),
                binding.buttonsLayout,
                true
            )
            // Runs once per card. It hides `footerText` whenever `purchaseContainer` is set.
            setPurchaseSectionVisibility(offerConfig)
            itemBinding.footerView.text = productData.title?.getString(context, optionDetails, formatter)
            itemBinding.footerView.hideIfEmpty()
            // When the config asks for the store's localized description, the product's own
            // description is shown. Otherwise the config's format string is rendered.
            itemBinding.subtitleView.text = if (productData.description?.localizedProductDescription != null) {
                optionDetails.description
            } else {
                productData.description?.format?.format?.getString(context, optionDetails, formatter)
            }
            itemBinding.subtitleView.hideIfEmpty()
            // Activation marks the card whose package matches the current purchase.
            val selected = productConfig?.packageId == productData.packageId
            itemBinding.root.isActivated = selected
            itemBinding.root.setOnClickListener {
                // The click emits the config's purchase entry, not the store product.
                purchaseSubject.onNext(productData)
            }
            // Only the selected card gets a badge. A literal badge string wins; otherwise the
            // discount against the reference package is shown, e.g. "-50%". The badge is null when
            // the reference or the discount is missing.
            itemBinding.titleView.text = when {
                !selected -> null
                productData.badge?.string != null -> productData.badge?.string?.let {
                    context.getLocalizedString(it.id)
                }
                productData.badge?.deriveDiscount != null -> {
                    val reference = productData.discountReferencePackageId
                        ?.let { findOptionByPackageId(it, options) }
                    val discount = reference?.let { optionDetails.discountPercent(reference) }
                    discount?.let { "-$discount%" }
                }
                else -> null
            }
            itemBinding.titleView.hideIfEmpty()
        }
    }


    fun setPurchaseSectionVisibility(offerConfig: OfferConfig?) {
        binding.footerText.visibility =
            if (offerConfig?.purchaseContainer == null) View.VISIBLE else View.GONE
    }

    /**
     * Returns the first product with that package id, or null.
     */
    fun findOptionByPackageId(packageId: String, options: List<ProductDetails>) =
        options.find { it.packageId == packageId }

    /**
     * Remembers the last loaded source, so that an equal source on a later call skips reloading.
     */
    private var lastAnimation: AnimationSource? = null
    fun showAnimation(artwork: Media) {
        val animation = binding.animation
        animation.visibility = View.VISIBLE
        binding.logo.visibility = View.GONE
        val source = artwork.animation?.source
        if (source != lastAnimation) {
            lastAnimation = source
            val resId = source?.sourceId
            val url = source?.sourceUrl
            when {
                // The raw resource is looked up by name, and 0 is passed when it is not found.
                resId != null -> animation.setAnimation(context.getRawId(resId.id) ?: 0)
                url != null -> animation.setAnimationFromUrl(url.url)
            }
        }
    }

    /**
     * A loader animation plays while Picasso fetches the image into the hidden logo. On success
     * the logo replaces the animation; on error the animation stays. `bindingExists` guards
     * callbacks that arrive after the view is gone.
     */
    fun showArtwork(artwork: Media) {
        val animation = binding.animation
        animation.visibility = View.VISIBLE
        binding.logo.visibility = View.GONE
        val loaderAnimationId = context.getRawId("loader") ?: 0
        animation.setAnimation(loaderAnimationId)
        binding.logo.visibility = View.INVISIBLE
        Picasso.get().load(artwork.image?.url).centerInside().fit()
            .into(binding.logo, object : Callback {
                override fun onError(e: Exception?) {
                    if (bindingExists) {
                        animation.visibility = View.VISIBLE
                        binding.logo.visibility = View.GONE
                    }
                }

                override fun onSuccess() {
                    if (bindingExists) {
                        animation.visibility = View.INVISIBLE
                        binding.logo.visibility = View.VISIBLE
                    }
                }
            })
    }

    companion object {
        /**
         * Keys for the two values stored in the args bundle.
         */
        private const val LICENSE_OFFER = "LicenseOffer"
        private const val OFFER_VARIATION = "offerVariation"

    }
}
