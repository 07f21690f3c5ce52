package content.loader

/**
 * Play asset packs that carry an album's full sound; id is the pack name, the same as the album
 * directory the pack holds (MusicCatalog: "focus_album/sound", ...).
 */
enum class AssetType(val id: String) {
    focusAlbum("focus_album"),
    relaxAlbum("relax_album"),
    sleepAlbum("sleep_album")
}
