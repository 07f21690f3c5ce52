/*
 * Derives album flags from a remote status: the empty flag holds only for ReadyStatus, and
 * deletion also needs editable.
 */
package app.catalogue

import app.album.Album

class AlbumState(
        val albumStatus: Album.RemoteAlbum.AlbumStatus,
        val showBadge: Boolean,
        private val editable: Boolean,
) {

    val isEmptyAlbum: Boolean = albumStatus == Album.RemoteAlbum.AlbumStatus.ReadyStatus
    val canDelete: Boolean = isEmptyAlbum && editable

}
