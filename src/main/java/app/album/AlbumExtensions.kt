/*
 * Test an album's status for ReadyStatus and look up a MusicMode by its modeId.
 */
package app.album

import com.midadex.wear_shared.data.MusicMode

fun Album.isReady(): Boolean {
    return status == Album.RemoteAlbum.AlbumStatus.ReadyStatus
}

fun Album.toMusicMode(): MusicMode {
    return MusicMode.valueOf(modeId)
}
