/*
 * Binds one album's state onto a framed progress item: it sets the action image's visibility and
 * icon, shows or hides the download progress view, and wires click listeners that pass the state
 * to the screen controller's presenter. Invoking an instance runs bind, and both click handlers
 * are private, so they are reached only through those listeners.
 */
package app.onboarding

import android.view.View
import app.album.Album
import app.album.isReady
import app.albums.view.AlbumListView.AlbumState
import app.resources.Drawables
import app.ui.binding.FramedProgressBinding
import com.midadex.midadex.specs.Widget

class ProgressBinder(
	private val binding: FramedProgressBinding,
	private val screenController: ScreenController,
	private val modeButton: Widget.ModeButton,
) : (AlbumState) -> Unit {
	override operator fun invoke(state: AlbumState) = bind(state)

	fun bind(state: AlbumState) {
		// No action for an unlocked, ready local album without an about link
		binding.actionImage.visibility = if (!state.isLocked && state.album.isReady() && state.album !is Album.RemoteAlbum && state.album.aboutUrl == null) View.GONE else View.VISIBLE
		// Order matters: locked wins over any status; then idle shows download, downloading shows
		// downloading, and every other status shows play.
		binding.actionImage.setImageResource(when {
			state.isLocked -> Drawables.locked
			state.album.status == Album.RemoteAlbum.AlbumStatus.IdleStatus -> Drawables.download
			state.album.status == Album.RemoteAlbum.AlbumStatus.DownloadingStatus -> Drawables.downloading
			else -> Drawables.play
		})
		binding.albumDownloadingProgress.visibility = if (state.album.status != Album.RemoteAlbum.AlbumStatus.IdleStatus) View.GONE else View.VISIBLE
		// Listeners capture this state, so rebinding with a newer state replaces them rather than
		// adding more.
		binding.actionImage.setOnClickListener { onActionClicked(state, it) }
		binding.root.setOnClickListener { onModeClicked(state, it) }
	}

	private fun onActionClicked(state: AlbumState, view: View) {
		screenController.presenter.handleModeState(state)
	}

	private fun onModeClicked(state: AlbumState, view: View) {
		screenController.presenter.handleModeChange(state, modeButton.customActions)
	}
}
