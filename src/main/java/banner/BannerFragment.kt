package banner

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.BaseController
import com.midadex.midadex.specs.BannerInfo
import com.midadex.midadex.specs.deepLink
import component.ActivityComponent
import databinding.FullscreenDialogContainerBinding
import extensions.loadImage
import extensions.localizedString
import javax.inject.Inject
import module.ControllerModule

class BannerFragment : BaseController<FullscreenDialogContainerBinding>, BannerView {
    /**
     * Read from args on every access, so it also works after restore; throws if the key is
     * missing.
     */
    val bannerInfo: BannerInfo
        get() = args.getParcelable<Parcelable>("bannerDataKey")!! as BannerInfo

    constructor(bannerData: BannerInfo) : super() {
        args.putParcelable("bannerDataKey", bannerData)
    }

    /**
     * Restore path: bannerInfo then comes from the saved bundle.
     */
    constructor(bundle: Bundle) : super(bundle)

    @Inject
    lateinit var presenter: BannerPresenter

    /**
     * Injection runs first, so autoDestroy receives the injected presenter.
     */
    override fun inject(activityComponent: ActivityComponent): Any =
        activityComponent.controllerComponent(ControllerModule()).bannerComponent(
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
        router.K()
    }

    override fun onViewCreated() {
        // Throws when the banner action has no screen data.
        val data = bannerInfo.bannerAction.screen?.data!!

        binding.secondText.text = localizedString(context, data.titleId)
        binding.firstText.text = localizedString(context, data.descriptionId)

        val deepLink = bannerInfo.deepLink()
        // INVISIBLE, not GONE, keeps the button's layout space when there is no deep link.
        binding.secondButton.visibility = if (deepLink == null) View.INVISIBLE else View.VISIBLE
        binding.secondButton.text = localizedString(context, data.buttonTitleId)

        // With no close title the button is removed from layout entirely.
        binding.firstButton.visibility = if (data.closeButtonTitleId == null) View.GONE else View.VISIBLE
        binding.firstButton.text = data.closeButtonTitleId?.let { localizedString(context, it) }

        binding.imageView.loadImage(data.imageUrl)
    }

    override fun closeClicks() = i9.a_2.a(binding.closeButton).t0(i9.a_2.a(binding.firstButton)).o0 { }

    override fun doneClicks() = i9.a_2.a(binding.secondButton).o0 { }

    companion object
}
