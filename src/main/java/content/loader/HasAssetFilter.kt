/*
 * Keeps only albums with a sound asset, so later steps can treat it as non-null.
 */
package content.loader

import app.album.Album.LocalAlbum

internal object HasAssetFilter : (LocalAlbum) -> Boolean {
    override fun invoke(item: LocalAlbum): Boolean {
        return item.soundAsset != null
    }
}
