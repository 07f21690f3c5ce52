/*
 * Shows a sharing link's localized title, description and preview image, with a share button that
 * sends the description and media URLs as plain text through the system chooser, logs a click
 * event, then leaves according to actionOnSuccess. The link lives in args under sharingKey, so the
 * Bundle constructor restores it, and inject() passes that same link into the sharing component.
 */
package app.sharing

import analytics.events.Navigation
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.di2.FlowModule
import app.mode.TutorialController
import app.mode.TutorialItem
import app.presenter.BaseController
import app.resources.StringKeys
import app.ui.binding.ButtonBinding2
import app.ui.binding.IconRowBinding
import app.util.getLocalizedString
import app.util.loadImage
import com.bluelinelabs.conductor.RouterTransaction
import com.midadex.midadex.common.analytics.ButtonName
import com.midadex.midadex.specs.DeeplinksModel.Link.SocialSharing
import com.midadex.midadex.specs.DeeplinksModel.SharingMedia
import com.midadex.midadex.specs.DeeplinksModel.SharingSuccessAction

/**
 * The screen a socialSharing link opens: its title, description and media, and a button that
 * shares them through the system chooser, then follows the link's actionOnSuccess.
 */
class SocialSharingScreen : BaseController<IconRowBinding> {
    constructor(socialSharing: SocialSharing) : super() {
        args.putSerializable(sharingKey, socialSharing)
    }

    constructor(bundle: Bundle) : super(bundle)

    /**
     * Reads args on every access; the cast throws if the key is missing, so a Bundle given to the
     * second constructor must carry it.
     */
    private val sharing get() = args.getSerializable(sharingKey) as SocialSharing

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): IconRowBinding =
        IconRowBinding.inflate(inflater, container, false)

    override fun inject(activityComponent: AppSubcomponentFactory): Any {
        val component = activityComponent.createComponent(FlowModule()).createSharing(SocialSharingHolder(sharing))
        component.inject(this)
        return component
    }

    override fun onViewCreated() {
        binding.label1.text = context.getLocalizedString(sharing.titleId)
        binding.label2.text = context.getLocalizedString(sharing.descriptionId)
        val media = sharing.media
        // Image media previews its first URL, or null when the list is empty; video media shows
        // its preview image; Null media passes null to loadImage.
        binding.icon.loadImage(when (media) {
            is SharingMedia.Image -> media.urls.firstOrNull()
            is SharingMedia.Video -> media.previewImageUrl
            SharingMedia.Null -> null
        })
        val button = ButtonBinding2.inflate(LayoutInflater.from(context), binding.row, true).root
        button.setText(StringKeys.shareButton)
        button.setOnClickListener { share() }
    }

    private fun share() {
        val urls = when (val media = sharing.media) {
            is SharingMedia.Image -> media.urls
            is SharingMedia.Video -> listOf(media.url)
            SharingMedia.Null -> emptyList()
        }
        // Starts with the description shown in label2, followed by each URL on its own line:
        // description "Hi" with images u1 and u2 gives "Hi", "u1" and "u2" on three lines, and
        // Null media leaves only the description.
        val text = (listOf(binding.label2.text.toString()) + urls).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
        // If activity is null no chooser starts, but the click event and the navigation below
        // still run.
        activity?.startActivity(Intent.createChooser(intent, binding.label1.text))
        eventService.states.onNext(Navigation.ButtonClick(ButtonName.SocialShare))
        // This runs right after the chooser starts, not after a share completes. A Tutorial action
        // replaces this screen with a TutorialController built from the action's localized text
        // and image; any other action pops this screen.
        when (val action = sharing.actionOnSuccess) {
            is SharingSuccessAction.Tutorial -> router.replaceTopController(RouterTransaction.with(TutorialController(TutorialItem(
                title = context.getLocalizedString(action.titleId),
                description = context.getLocalizedString(action.descriptionId),
                imageUrl = action.imageUrl
            ))))
            else -> router.popController(this)
        }
    }

    companion object {
        private const val sharingKey = "socialSharing"
    }
}
