/*
 * Chooses the path handed to Pacific.setAlbum for each kind of album. A local album with a base
 * path uses its sound directory when a scene file exists, and its base path otherwise. Other
 * albums use soundAlbumPath.
 */
package com.midadex.midadex.bl.wear

import android.content.Context
import app.album.Album
import com.midadex.core.Pacific

fun Pacific.playMusicMode(album: Album, context: Context) {
    when {
        // This branch must stay ahead of the plain LocalAlbum case, which would otherwise catch
        // it.
        album is Album.LocalAlbum && album.baseAlbumPath != null -> {
            setAlbum(getFullAlbumPathIfExistsOrBasic(album, context))
        }

        album is Album.LocalAlbum -> {
            setAlbum(album.soundAlbumPath)
        }

        album is Album.RemoteAlbum -> {
            setAlbum(album.soundAlbumPath)
        }
    }
}

private fun getFullAlbumPathIfExistsOrBasic(album: Album.LocalAlbum, context: Context): String {
    return if (album.hasSceneFile(context)) {
        album.getSoundDirectoryPath(context)
    } else {
        album.baseAlbumPath!!
    }
}
