/*
 * Models an album in two forms behind one set of abstract properties, so callers can list, filter
 * and show either kind the same way. LocalAlbum takes its key from a MusicMode and its media from
 * resource and animation ids, and it builds its storage paths under the app's files directory from
 * modeId, modeVariationId and version. RemoteAlbum carries a server id, a download URL, animation
 * file handles and a status that can be idle, downloading or ready. Several properties are fixed
 * by the subclass instead of being passed in: LocalAlbum always reports ReadyStatus, and
 * RemoteAlbum always reports not featured and not hidden.
 */
package app.album

import android.content.Context
import com.midadex.midadex.models.DataType
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_shared.specs.MediaSource
import content.loader.AssetType
import java.io.File

sealed class Album {

    abstract val modeId: String

    /**
     * Defaults to modeId; only RemoteAlbum overrides it, so two remote albums can share a modeId
     * and still differ here.
     */
    open val id: String
        get() = modeId

    abstract val titleId: String

    abstract val descriptionId: String?

    abstract val aboutUrl: String?

    abstract val modeCoverMedia: MediaSource?

    abstract val modeFeaturedMedia: MediaSource?

    abstract val status: RemoteAlbum.AlbumStatus

    abstract val stateData: List<List<DataType>>

    abstract val soundAlbumPath: String

    abstract val modeVariationId: String

    abstract val version: Int

    abstract val isFeatured: Boolean

    abstract val isHidden: Boolean

    /**
     * An album whose mode comes from a MusicMode; when isFeatured and isHidden are omitted, both
     * are false.
     */
    data class LocalAlbum(
        val musicMode: MusicMode,
        override val soundAlbumPath: String,
        val baseAlbumPath: String?,
        val soundAsset: AssetType?,
        val mainAnimationId: Int,
        val tapAnimationId: Int,
        val buttonAnimationId: Int,
        override val stateData: List<List<DataType>>,
        val iconResId: Int,
        val iconBigResId: Int,
        override val modeVariationId: String,
        override val version: Int,
        override val isFeatured: Boolean = false,
        override val isHidden: Boolean = false,
        override val titleId: String,
        override val descriptionId: String?,
        override val modeCoverMedia: MediaSource?,
        override val aboutUrl: String?,
        override val modeFeaturedMedia: MediaSource?,
    ) : Album() {

        /**
         * The argument list the Java album table uses: the last two arguments are Kotlin's
         * default-argument mask (bit 12 isFeatured, bit 13 isHidden: the default, false, is taken)
         * and its marker.
         */
        constructor(
            musicMode: MusicMode, soundAlbumPath: String, baseAlbumPath: String?, soundAsset: AssetType?,
            mainAnimationId: Int, tapAnimationId: Int, buttonAnimationId: Int, stateData: List<*>,
            iconResId: Int, iconBigResId: Int, modeVariationId: String, version: Int, isFeatured: Boolean,
            isHidden: Boolean, titleId: String, descriptionId: String?, modeCoverMedia: MediaSource?,
            aboutUrl: String?, modeFeaturedMedia: MediaSource?, defaults: Int, marker: Any?
        ) : this(
            musicMode, soundAlbumPath, baseAlbumPath, soundAsset, mainAnimationId, tapAnimationId, buttonAnimationId,
            // The table builds the lists from raw Java arrays of DataType lists.
            @Suppress("UNCHECKED_CAST") (stateData as List<List<DataType>>), iconResId, iconBigResId, modeVariationId, version, isFeatured && defaults and 4096 == 0,
            isHidden && defaults and 8192 == 0, titleId, descriptionId, modeCoverMedia, aboutUrl, modeFeaturedMedia
        )

        /**
         * The path helpers below and toMusicMode all key off this value.
         */
        override val modeId: String
            get() = musicMode.id

        /**
         * The status is fixed, so isReady always returns true for a LocalAlbum.
         */
        override val status: RemoteAlbum.AlbumStatus
            get() = RemoteAlbum.AlbumStatus.ReadyStatus

        /**
         * The root for every variation and version of this mode; the data directory below is
         * nested inside it.
         */
        fun getAlbumDirectoryPath(context: Context): String {
            return "${context.filesDir}/albums/$modeId"
        }

        fun getDataDirectoryPath(context: Context): String {
            // Variation and version become path segments, so each version gets its own directory:
            // modeId x, variation v and version 3 give <filesDir>/albums/x/v/3/data.
            return "${context.filesDir}/albums/$modeId/$modeVariationId/$version/data"
        }

        fun getSoundDirectoryPath(context: Context): String {
            return "${getDataDirectoryPath(context)}/sound"
        }

        /**
         * Looks in the same directory that getSoundDirectoryPath returns and is true if either of
         * the two scene file names exists there.
         */
        fun hasSceneFile(context: Context): Boolean {
            return File("${getDataDirectoryPath(context)}/sound/scene.edl").exists() ||
                File("${getDataDirectoryPath(context)}/sound/scenario.edl").exists()
        }
    }

    /**
     * An album described by a server record, with its own id separate from modeId, a download URL
     * and file handles for its animations.
     */
    data class RemoteAlbum(
        override val id: String,
        override val modeId: String,
        val modeImageUrl: String,
        override val stateData: List<List<DataType>>,
        override val status: AlbumStatus,
        override val soundAlbumPath: String,
        val mainAnimationFile: File,
        val tapAnimationFile: File,
        val buttonAnimationFile: File,
        val textAnimationPath: File?,
        override val modeVariationId: String,
        override val version: Int,
        val url: String,
        override val descriptionId: String?,
        override val modeCoverMedia: MediaSource?,
        override val aboutUrl: String?,
        override val modeFeaturedMedia: MediaSource?,
    ) : Album() {

        /**
         * The title key is derived rather than passed in: modeId x gives mode.x.
         */
        override val titleId: String
            get() = "mode.$modeId"

        override val isFeatured: Boolean
            get() = false

        override val isHidden: Boolean
            get() = false

        /**
         * Each state is a singleton object, so isReady can test for ReadyStatus with == alone.
         */
        sealed class AlbumStatus {
            object IdleStatus : AlbumStatus()

            object DownloadingStatus : AlbumStatus()

            object ReadyStatus: AlbumStatus()
        }
    }
}
