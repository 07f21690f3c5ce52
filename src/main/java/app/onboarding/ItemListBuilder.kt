/*
 * Turns albums plus playback state into list rows: hidden albums are dropped, albums failing
 * isReady are kept only when showAll is true, and the Unit element of the triple is ignored.
 */
package app.onboarding

import app.album.Album
import app.album.isReady
import app.album.toMusicMode
import app.albums.view.AlbumListView
import app.playback.PlaybackState

class ItemListBuilder(private val showAll: Boolean, private val viewModel: OffersViewModel) : (Triple<List<Album>, PlaybackState, Unit>) -> List<AlbumListView.AlbumState> {
  override operator fun invoke(r: Triple<List<Album>, PlaybackState, Unit>): List<AlbumListView.AlbumState> {
    val (albums, playback, _) = r
    // A row is locked when freemiumService reports the album unavailable, and playing only when
    // playback is active in this album's own music mode.
    return albums
      .filter { !it.isHidden }
      .filter { showAll || it.isReady() }
      .map { album ->
        AlbumListView.AlbumState(
          album = album,
          isLocked = !viewModel.freemiumService.isAlbumAvailable(album.id),
          isPlaying = playback.isPlaying && playback.mode == album.toMusicMode()
        )
      }
  }
}
