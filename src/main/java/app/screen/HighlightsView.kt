/*
 * Receives a flow screen's content, item selection, background media and color, and its error and
 * warning notices; the media, the color and the item name may each be null. ScreenPresenter2 is
 * another name for this same interface.
 */
package app.screen

import app.presenter.BaseView
import com.midadex.midadex.specs.Screen
import com.midadex.midadex.specs.ViewColor
import com.midadex.wear_shared.specs.MediaSource

/** The view of a backend flow (ScreenController), as ScreenPresenter and its pages drive it. */
interface HighlightsView : BaseView {
    fun onItemSelected(name: String?)

    fun bindScreen(screen: Screen)

    fun showBackgroundMedia(source: MediaSource?)

    fun animateBackgroundColor(color: ViewColor?)

    fun showErrorMessage()

    fun showWarningMessage()
}

typealias ScreenPresenter2 = HighlightsView
