/*
 * Picks one album's state out of each emitted list by id and wraps it in an observable; when the
 * album is absent the observable is empty, so that list produces no emission.
 */
package app.onboarding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import app.album.Album
import app.albums.view.AlbumListView.AlbumState

class ProgressLookup(private val album: Album): (List<AlbumState>) -> ObservableSource<AlbumState> {
	override operator fun invoke(it: List<AlbumState>): ObservableSource<AlbumState> {
		val state = it.find { it.album.id == album.id }
		return if (state == null) Observable.empty() else Observable.just(state)
	}
}
