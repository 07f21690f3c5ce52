package content.loader

import io.reactivex.rxjava3.core.Observable
import Y9.n_2
import app.album.LocalAlbum
import app.album.MusicCatalog

/**
 * Ignores the tick value and reads the whole album catalog again on every call.
 */
internal object AlbumListProvider : (Long) -> n_2<LocalAlbum> {
    override fun invoke(v: Long): n_2<LocalAlbum> {
        return Observable.h0(MusicCatalog.getAlbums())
    }
}
