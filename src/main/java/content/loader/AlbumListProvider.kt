package content.loader

import Y9.k_2
import Y9.n_2
import app.album.LocalAlbum
import app.album.MusicCatalog

/**
 * Ignores the tick value and reads the whole album catalog again on every call.
 */
internal object AlbumListProvider : (Long) -> n_2<LocalAlbum> {
    override fun invoke(v: Long): n_2<LocalAlbum> {
        return k_2.h0(MusicCatalog.getAlbums())
    }
}
