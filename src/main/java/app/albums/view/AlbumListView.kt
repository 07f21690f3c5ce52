/*
 * Shows albums as a horizontal strip with no overscroll, whose first cell is an autoplay header
 * and whose other cells are album cards. Callers pass a list of AlbumState and a badge flag
 * through submitAlbums, which stores both in the adapter and redraws every cell. Click callbacks
 * registered on the view are stored in the adapter and attached to each cell when it is bound.
 * View type 0 builds header holders from AnimationBinding and type 1 builds card holders from
 * LottieCardBinding.
 */
package app.albums.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.Album
import app.album.isReady
import app.album.toMusicMode
import app.resources.Drawables
import app.ui.binding.AnimationBinding
import app.ui.binding.LottieCardBinding
import app.util.addPressFeedback
import app.util.getLocalizedString
import media.notification.getModeIcon

class AlbumListView(
        context: Context,
        attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val adapter = AlbumListAdapter()

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setHasFixedSize(false)
        setAdapter(adapter)
        overScrollMode = OVER_SCROLL_NEVER
    }

    val albumAdapter get() = adapter

    /**
     * Both setters run before the full redraw, so cells bind against the new list and badge flag
     * together; items are not diffed.
     */
    fun submitAlbums(albumsStates: List<AlbumState>, showBadge: Boolean) {
        adapter.setAlbums(albumsStates)
        adapter.setShowAutoplayBadge(showBadge)
        adapter.notifyDataSetChanged()
    }

    fun setOnAlbumClickListener(listener: (AlbumState) -> Unit) {
        adapter.setAlbumClickListener(listener)
    }

    fun setOnAutoplayClickListener(listener: () -> Unit) {
        adapter.setAutoplayClickListener(listener)
    }

    /**
     * Per-cell state: the album itself, plus whether it is locked and whether it is currently
     * playing.
     */
    data class AlbumState(val album: Album, val isLocked: Boolean, val isPlaying: Boolean)

    /**
     * The list and listeners are plain mutable fields set by the outer view; listeners default to
     * no-ops, so a tap before registration does nothing.
     */
    class AlbumListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var showAutoplayBadge = false

        private var albums: List<AlbumState> = emptyList()

        private var albumClickListener: (AlbumState) -> Unit = {}

        private var autoplayClickListener: () -> Unit = {}

        private val mainHandler = Handler(Looper.getMainLooper())

        fun setAlbums(list: List<AlbumState>) {
            albums = list
        }

        fun setShowAutoplayBadge(showBadge: Boolean) {
            showAutoplayBadge = showBadge
        }

        fun setAlbumClickListener(listener: (AlbumState) -> Unit) {
            albumClickListener = listener
        }

        fun setAutoplayClickListener(listener: () -> Unit) {
            autoplayClickListener = listener
        }

        // The first item is the autoplay header, followed by the albums
        override fun getItemCount(): Int {
            return albums.size + 1
        }

        override
        /**
         * Position 0 is the header (type 0) and every other position is an album card (type 1),
         * matching onCreateViewHolder.
         */
        fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

        override
        /**
         * The casts depend on getItemViewType and onCreateViewHolder agreeing on which holder sits
         * at each position.
         */
        fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (position) {
                0 -> {
                    holder as HeaderViewHolder
                    addPressFeedback(holder.binding.root)
                    val badge = holder.binding.albumBadge
                    badge.visibility = if (showAutoplayBadge) View.VISIBLE else View.GONE
                    holder.binding.root.setOnClickListener {
                        autoplayClickListener.invoke()
                    }
                }
                else -> {
                    holder as AlbumViewHolder
                    // Shifted by one for the header: position 1 shows albums[0], and position 3
                    // shows albums[2].
                    val album = albums[position - 1]
                    val context = holder.itemView.context
                    // The listener captures the state bound here, so a recycled holder gets a new
                    // listener with its new album on each bind.
                    holder.binding.root.setOnClickListener {
                        albumClickListener.invoke(album)
                    }
                    addPressFeedback(holder.binding.root)
                    holder.binding.label.text = getLocalizedString(context, album.album.titleId)
                    holder.binding.icon.setImageResource(album.album.toMusicMode().getModeIcon())
                    // The animation plays and is visible only while the album is playing;
                    // otherwise it is paused and hidden.
                    holder.binding.animation.also { lottie ->
                        if (album.isPlaying) lottie.playAnimation()
                        else lottie.pauseAnimation()
                        lottie.visibility = if (album.isPlaying) VISIBLE else GONE
                    }
                    // The progress indicator is shown only for albums in IdleStatus.
                    holder.binding.albumDownloadingProgress.apply {
                        visibility = when {
                            album.album.status == Album.RemoteAlbum.AlbumStatus.IdleStatus ->
                                VISIBLE
                            else ->
                                GONE
                        }
                    }
                    // The status image is hidden only when the album is not playing, not locked
                    // and ready; if it is playing, locked or not ready, the image shows.
                    holder.binding.image.also { img ->
                        img.visibility =
                                if (!album.isPlaying && !album.isLocked && album.album.isReady()) {
                                    GONE
                                } else {
                                    VISIBLE
                                }
                        // The first match wins: playing beats locked and locked beats idle, so a
                        // locked idle album shows the locked icon. Any other status also falls
                        // back to the locked icon.
                        img.setImageResource(
                                when {
                                    album.isPlaying -> {
                                        Drawables.ic_playing
                                    }
                                    album.isLocked -> {
                                        Drawables.ic_locked
                                    }
                                    album.album.status == Album.RemoteAlbum.AlbumStatus.IdleStatus -> {
                                        Drawables.ic_idle
                                    }
                                    else -> {
                                        Drawables.ic_locked
                                    }
                                }
                        )
                    }
                }
            }
        }

        /**
         * Inflates without attaching to the parent, so RecyclerView can add the view itself.
         */
        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> HeaderViewHolder(
                        AnimationBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent, false).root)
                else -> AlbumViewHolder(
                        LottieCardBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent, false).root)
            }
        }
    }

    class HeaderViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        val binding = AnimationBinding.bind(root)

    }

    class AlbumViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        val binding = LottieCardBinding.bind(root)

    }

}
