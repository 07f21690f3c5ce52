/*
 * Forwards each emitted album state list to the album list view, together with the presenter's
 * hasNoPremium flag as read at that emission.
 */
package app.onboarding

import app.albums.view.AlbumListView
import app.albums.view.AlbumListView.AlbumState

class OffersListObserver(
	private val albumListView: AlbumListView,
	private val screenController: ScreenController,
) : (List<AlbumState>) -> Unit {
	override fun invoke(list: List<AlbumState>) {
		albumListView.submitAlbums(list, screenController.presenter.hasNoPremium)
	}
}
