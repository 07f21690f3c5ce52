/*
 * Shows a full-screen banner built from a BannerInfo kept in the controller's args bundle under
 * "bannerDataKey". inject creates a component from FlowModule and BannerInfoArgs for that same
 * banner, injects the presenter and passes the presenter to autoDestroy. onAttach attaches the
 * presenter to this view and hands the result to autoDetach. onViewCreated fills the texts,
 * buttons and image from the banner's screen data. The click streams go to the presenter, which
 * calls close to pop this controller.
 */
package banner

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.BaseController
import com.midadex.midadex.specs.BannerInfo
import com.midadex.midadex.specs.deepLink
import app.di.AppSubcomponentFactory
import app.ui.binding.DialogBinding as FullscreenDialogContainerBinding
import app.util.loadImage
import app.util.getLocalizedString as localizedString
import javax.inject.Inject
import app.di2.FlowModule
import com.jakewharton.rxbinding4.view.clicks

class BannerFragment : BaseController<FullscreenDialogContainerBinding>, BannerView {
    /**
     * Read from args on every access; it throws if the entry is missing or is not a BannerInfo.
     */
    val bannerInfo: BannerInfo
        get() = args.getParcelable<Parcelable>("bannerDataKey")!! as BannerInfo

    /**
     * Stores the banner under the same key that bannerInfo reads, so inject and onViewCreated can
     * find it.
     */
    constructor(bannerData: BannerInfo) : super() {
        args.putParcelable("bannerDataKey", bannerData)
    }

    constructor(bundle: Bundle) : super(bundle)

    @Inject
    lateinit var presenter: BannerPresenter

    /**
     * Reads bannerInfo, so args must already hold the banner when injection runs.
     */
    override fun inject(activityComponent: AppSubcomponentFactory): Any =
        activityComponent.createComponent(FlowModule()).createBanner(
            BannerInfoArgs(bannerInfo)
        ).apply {
            inject(this@BannerFragment)
            autoDestroy(presenter)
        }

    override fun onAttach(view: View) {
        super.onAttach(view)
        autoDetach(presenter.attach(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
        FullscreenDialogContainerBinding.inflate(inflater, container, false)

    override fun close() {
        router.popCurrentController()
    }

    override fun onViewCreated() {
        // Throws if the banner action has no screen or the screen has no data.
        val data = bannerInfo.bannerAction.screen?.data!!

        binding.secondText.text = localizedString(context, data.titleId)
        binding.firstText.text = localizedString(context, data.descriptionId)

        val deepLink = bannerInfo.deepLink()
        // INVISIBLE keeps the done button's space, while the close button below uses GONE. With no
        // deep link the presenter also drops done clicks.
        binding.secondButton.visibility = if (deepLink == null) View.INVISIBLE else View.VISIBLE
        binding.secondButton.text = localizedString(context, data.buttonTitleId)

        binding.firstButton.visibility = if (data.closeButtonTitleId == null) View.GONE else View.VISIBLE
        // A null close title sets null text, but the button is already GONE in that case.
        binding.firstButton.text = data.closeButtonTitleId?.let { localizedString(context, it) }

        binding.imageView.loadImage(data.imageUrl)
    }

    /**
     * Both the close button and the first button lead to the same close handling in the presenter.
     */
    override fun closeClicks() = binding.closeButton.clicks().mergeWith(binding.firstButton.clicks())

    override fun doneClicks() = binding.secondButton.clicks()

    companion object
}
