/*
 * Builds a horizontally scrolling row of animated album tiles, optionally led by a catalog tile,
 * and turns taps into events on Rx subjects. setAlbums rebuilds the tiles from the albums and a
 * freemium config, and decides for each tile whether a tap reports a locked album, reports an
 * album that is not ready, or selects the album. Selecting plays only the chosen tile's animation
 * and rewinds the rest. A user tap emits on changed, while a call to selectMode scrolls the tile
 * into view instead. The last selection is kept and reapplied after each rebuild.
 */
package com.midadex.midadex.use_cases.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.album.Album
import app.home2.MainMenuEntry
import app.model.FreemiumConfig
import app.resources.Strings
import app.ui.binding.LottieLoaderBinding
import app.util.dpToPx
import app.util.getLocalizedString
import app.util.getScreenSize
import com.midadex.wear_shared.data.MusicMode
import com.midadex.wear_shared.data.animationResId
import io.reactivex.rxjava3.subjects.PublishSubject

class TypeSelector(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * PublishSubject delivers only to observers subscribed at the moment of emission, so taps made
     * before a subscription are dropped.
     */
    private val changedSubject = PublishSubject.create<Album>()
    private val progressClickedSubject = PublishSubject.create<Album>()
    private val catalogClickedSubject = PublishSubject.create<MainMenuEntry>()
    private val lockedAlbumClickedSubject = PublishSubject.create<Album>()
    private val autoPlayClickedSubject = PublishSubject.create<Unit>()

    /**
     * These sizes are converted from dp to pixels once, at construction.
     */
    private val itemWidth: Int = context.dpToPx(52f)
    private val itemSpacing: Int = context.dpToPx(4f)
    private val iconSize: Int = context.dpToPx(42f)
    private val mediumGap: Int = context.dpToPx(12f)
    private val smallGap: Int = context.dpToPx(6f)
    private val edgePadding: Int = context.dpToPx(8f)

    /**
     * Holds album-to-tile pairs in display order; the catalog tile is not included, so indices
     * here do not count it.
     */
    private var items: List<Pair<Album, LottieLoaderBinding>> = emptyList()
    private val scrollView: HorizontalScrollView
    private val itemContainer: LinearLayout
    private var selectedMode: Album? = null

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        scrollView = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(scrollView)

        itemContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = HORIZONTAL
            setPadding(edgePadding, 0, edgePadding, 0)
            clipChildren = false
        }
        scrollView.addView(itemContainer)
    }

    fun setAlbums(albums: List<Album>, freemiumConfig: FreemiumConfig?, showCatalog: Boolean) {
        val results = albums.map { album ->
            LottieLoaderBinding.inflate(LayoutInflater.from(context), itemContainer, false).apply {
                // album.id must match a MusicMode constant name exactly, because Enum.valueOf
                // throws IllegalArgumentException otherwise.
                animation.setAnimation(MusicMode.valueOf(album.id).animationResId())
                // Without a freemium restriction list every album counts as unlocked
                val isUnlocked = freemiumConfig?.config?.featureRestrictions?.config?.allowedAlbumIds?.contains(album.id) ?: true
                lockBadge.visibility = if (isUnlocked) View.GONE else View.VISIBLE
                root.layoutParams = MarginLayoutParams(itemWidth, itemWidth).apply {
                    setMargins(itemSpacing, 0, itemSpacing, 0)
                }
                animation.contentDescription = context.getLocalizedString(album.titleId)
                val loader = progress
                // The lock check takes priority over readiness: a locked album reports
                // lockedAlbumClicked even when it is ready, and its spinner stays hidden.
                if (!isUnlocked) {
                    root.setOnClickListener {
                        lockedAlbumClickedSubject.onNext(album)
                    }
                    loader.visibility = View.GONE
                } else if (album.status == Album.RemoteAlbum.AlbumStatus.ReadyStatus) {
                    root.setOnClickListener {
                        updateSelection(album, true)
                    }
                    loader.visibility = View.GONE
                } else {
                    // Album not ready yet: show progress and report the click
                    root.setOnClickListener {
                        progressClickedSubject.onNext(album)
                    }
                    loader.visibility = View.VISIBLE
                }
            }
        }

        // Both lists come from the same map, so zip pairs each album with its own tile by
        // position.
        items = albums.zip(results)

        // The tiles were inflated without being attached, so clearing here removes only the
        // previous set; the catalog tile is added first and stays leftmost.
        itemContainer.removeAllViews()

        if (showCatalog) {
            val item = LottieLoaderBinding.inflate(LayoutInflater.from(context), itemContainer, false)

            item.animation.setAnimation(Strings.catalogAnimation)
            item.root.layoutParams = MarginLayoutParams(itemWidth, itemWidth).apply {
                setMargins(itemSpacing, 0, itemSpacing, 0)
            }
            item.animation.contentDescription = context.getLocalizedString("catalog.feature.automode")

            val isUnlocked: Boolean = freemiumConfig?.config?.featureRestrictions?.config?.automodeUnlocked ?: true
            item.lockBadge.visibility = if (isUnlocked) View.GONE else View.VISIBLE

            // A tap emits autoPlayClicked whether or not the lock badge is shown.
            item.root.setOnClickListener {
                autoPlayClickedSubject.onNext(Unit)
            }
            itemContainer.addView(item.root)
        }

        items.forEach {
            itemContainer.addView(it.second.root)
        }

        // Reapplies the previous selection without emitting changed; this also scrolls toward it.
        selectedMode?.let { selectMode(it) }
    }

    fun selectMode(mode: Album) {
        updateSelection(mode, false)
    }

    fun scrollToSelected(mode: Album) {
        val index = items.indexOfFirst { it.first == mode }
        val itemTotalWidth = itemWidth + itemSpacing * 2
        val modeRight = (index + 1) * itemTotalWidth
        val screenWidth = context.getScreenSize().width - edgePadding * 2
        // With itemWidth 52 and itemSpacing 4, each tile spans 60. At density 1 on a 360-wide
        // screen, index 5 gives modeRight 360, a visible width of 344 and a scrollTarget of 16. An
        // album not in items gives index -1 and modeRight 0.
        val scrollTarget = modeRight - screenWidth

        // Scroll only when the selected item's right edge lies beyond the visible width
        if (modeRight >= screenWidth && scrollView.scrollX < scrollTarget) {
            // The scrollX check also keeps the row from scrolling back to the left; posting puts
            // the scroll on the view's message queue instead of running it inside this call.
            scrollView.post {
                scrollView.smoothScrollTo(scrollTarget, 0)
            }
        }
    }

    /**
     * Matches by reference (===), so only that exact instance's tile resumes at normal speed;
     * every other tile is paused and reset to progress 0.
     */
    private fun updateSelection(item: Album, animated: Boolean) {
        selectedMode = item
        items.forEach { (mode, binding) ->
            if (mode === item) {
                binding.animation.apply {
                    speed = 1.0f
                    resumeAnimation()
                }
            } else {
                binding.animation.pauseAnimation()
                binding.animation.progress = 0.0f
            }
        }
        // User taps (animated true) emit on changed and leave the scroll position alone;
        // programmatic selections emit nothing and scroll the tile into view.
        if (animated) {
            changedSubject.onNext(item)
        } else {
            scrollToSelected(item)
        }
    }

    val changed: PublishSubject<Album>
        get() = changedSubject

    val progressClicked: PublishSubject<Album>
        get() = progressClickedSubject

    val catalogClicked: PublishSubject<MainMenuEntry>
        get() = catalogClickedSubject

    val lockedAlbumClicked: PublishSubject<Album>
        get() = lockedAlbumClickedSubject

    val autoPlayClicked: PublishSubject<Unit>
        get() = autoPlayClickedSubject

    // The names the main menu (ScenariosController) calls.
    fun show(albums: List<Album?>, freemiumConfig: FreemiumConfig?, showCatalog: Boolean) =
        setAlbums(albums.filterNotNull(), freemiumConfig, showCatalog)

    fun select(mode: Album) = selectMode(mode)
}
