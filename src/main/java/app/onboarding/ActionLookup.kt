package app.onboarding

import io.reactivex.rxjava3.core.Observable
import Y9.n_2
import app.album.Album
import app.albums.view.AlbumListView.AlbumState

class ActionLookup(private val album: Album): (List<AlbumState>) -> n_2<AlbumState> {
	override operator fun invoke(it: List<AlbumState>): n_2<AlbumState> {
		// Matches on album id, not on the instance. If ids repeat, the first entry wins.
		val state = it.find { it.album.id == album.id }
		return if (state == null) Observable.Q() else Observable.n0(state)
	}
}
