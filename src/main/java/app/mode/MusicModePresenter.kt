/*
 * Turns each tutorial button action into one effect and then closes the card. The injected
 * LinkService is written with its full package, app.deeplink, because this package's LinkService
 * is the view type.
 */
package app.mode

import android.net.Uri
import app.album.MusicCatalog
import app.deeplink.DeeplinkParser
import app.mode.TutorialItem.TutorialButton.ButtonAction
import app.presenter.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Carries out the button taps of a tutorial card ([TutorialController]): links are opened, an
 * album is deleted or its download cancelled; every tap then closes the card.
 */
class MusicModePresenter @Inject constructor(
    private val linkService: app.deeplink.LinkService,
    private val musicCatalog: MusicCatalog
) : BasePresenter<LinkService, Unit>(Unit) {

    override fun onInit() {}

    override fun onAttach(view: LinkService): Disposable = view.getActionStream().subscribe { action ->
        when (action) {
            is ButtonAction.Deeplink -> DeeplinkParser.parseDeeplink(Uri.parse(action.url))?.let { linkService.linkSubject.onNext(it) }
            is ButtonAction.Link -> linkService.linkSubject.onNext(action.linkType)
            is ButtonAction.DeleteAlbumAction -> musicCatalog.deleteAlbum(action.modeId, false)
            is ButtonAction.CancelLoadingAlbum -> musicCatalog.hideAlbum(action.modeId)
            // These two actions have no effect of their own; the close call below does the
            // dismissing.
            ButtonAction.NoneAction, ButtonAction.DismissAction -> {}
        }
        view.close()
    }
}
