/*
 * Binds one album's state onto a progress image item: it sets the action image's visibility and
 * icon, shows or hides the download progress view, and wires two click listeners that pass the
 * state to the screen controller's presenter. Calling an instance as a function runs bind, so it
 * can be handed directly to a subscriber.
 */
package app.onboarding

import android.view.View
import app.album.Album
import app.album.isReady
import app.albums.view.AlbumListView.AlbumState
import app.resources.Drawables
import app.ui.binding.ProgressImageItemBinding
import com.midadex.midadex.specs.Widget

class ActionImageBinder(
	private val binding: ProgressImageItemBinding,
	private val screenController: ScreenController,
	private val modeButton: Widget.ModeButton,
) : (AlbumState) -> Unit {
	override operator fun invoke(state: AlbumState) = bind(state)

	fun bind(state: AlbumState) {
		// No action for an unlocked, ready local album without an about link
		binding.actionImage.visibility = if (!state.isLocked && state.album.isReady() && state.album !is Album.RemoteAlbum && state.album.aboutUrl == null) View.GONE else View.VISIBLE
		// Branches are tried in order, so a locked album shows the lock icon whatever its status;
		// otherwise idle maps to download, downloading to downloading, and any other status to
		// play.
		binding.actionImage.setImageResource(when {
			state.isLocked -> Drawables.locked
			state.album.status == Album.RemoteAlbum.AlbumStatus.IdleStatus -> Drawables.download
			state.album.status == Album.RemoteAlbum.AlbumStatus.DownloadingStatus -> Drawables.downloading
			else -> Drawables.play
		})
		binding.albumDownloadingProgress.visibility = if (state.album.status != Album.RemoteAlbum.AlbumStatus.IdleStatus) View.GONE else View.VISIBLE
		// Both listeners capture this state, so each later bind replaces them with listeners
		// holding the newer state.
		binding.actionImage.setOnClickListener { onActionClicked(state, it) }
		binding.root.setOnClickListener { onModeClicked(state, it) }
	}

	fun onActionClicked(state: AlbumState, view: View) {
		screenController.presenter.handleModeState(state)
	}

	fun onModeClicked(state: AlbumState, view: View) {
		screenController.presenter.handleModeChange(state, modeButton.customActions)
	}
}
