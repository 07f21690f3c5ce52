/*
 * Ignores the tick value and streams the catalog's current album list, so each tick of the
 * loader's interval reads it again.
 */
package content.loader

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import app.album.Album.LocalAlbum
import app.album.MusicCatalog

internal object AlbumListProvider : (Long) -> ObservableSource<LocalAlbum> {
    override fun invoke(v: Long): ObservableSource<LocalAlbum> {
        return Observable.fromIterable(MusicCatalog.albums.all)
    }
}
