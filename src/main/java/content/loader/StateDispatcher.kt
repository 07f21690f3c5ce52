/*
 * Routes one status to the loader's subjects: FailedState queues the asset for the watchdog
 * restart, and CompletedState queues the album for copying. Any other state does nothing.
 */
package content.loader

import app.album.Album.LocalAlbum

internal class StateDispatcher(
    val contentLoader: ContentLoader,
    val asset: AssetType,
    val album: LocalAlbum
) : (Screen2) -> Unit {
    override fun invoke(v: Screen2) {
        if (v == Screen2.FailedState) {
            contentLoader.assetStateSubject.onNext(asset)
        }
        if (v == Screen2.CompletedState) {
            contentLoader.albumStateSubject.onNext(album)
        }
    }
}
