/*
 * Binds album catalogue rows. Each AlbumItem's URLs, text ids, lock flag and AlbumState become
 * images, texts and visibility on views reached through CircularProgressBinding. bindItem loads
 * the cover and the optional mode image with Picasso, and getCoverImageRes and getModeImageRes
 * pick a bundled placeholder from fragments of each URL. Clicks are not handled here but forwarded
 * to the lambdas the item carries, so the code that builds AlbumItem decides what they do.
 * AlbumViewHolder keeps its binding for its whole life and, on release, drops the action button
 * listener and stops any animation on its root.
 */
package app.catalogue

import app.album.Album
import app.recycler.BaseItemConfigurator
import app.recycler.Releasable
import app.resources.Drawables
import app.resources.Layouts
import app.ui.binding.CircularProgressBinding
import app.util.getLocalizedString
import com.squareup.picasso.Picasso
import android.content.Context
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class AlbumAdapter : BaseItemConfigurator<AlbumItem, AlbumAdapter.AlbumViewHolder>() {

    /**
     * Layout used for album rows; AlbumViewHolder binds it with CircularProgressBinding, so both
     * must describe the same layout.
     */
    override val layoutId: Int = Layouts.circularProgress

    /**
     * Every visibility and text is assigned on each call, in both branches, because holders are
     * reused and would otherwise keep the previous album's state.
     */
    override fun bindItem(item: AlbumItem, viewHolder: AlbumViewHolder, context: Context) {
        // The placeholder shows until the remote cover arrives, and fit() scales the download to
        // the image view's measured size.
        Picasso.get().load(item.coverImageUrl)
            .placeholder(getCoverImageRes(item.coverImageUrl))
            .fit()
            .into(viewHolder.binding.avatarImage)
        // subtitle holds an image URL, not text; a null subtitle hides the mode image and skips
        // the load.
        viewHolder.binding.imageMode.isVisible = item.subtitle != null
        if (item.subtitle != null) {
            Picasso.get().load(item.subtitle)
                .placeholder(getModeImageRes(item.subtitle))
                .fit()
                .into(viewHolder.binding.imageMode)
        }
        viewHolder.binding.captionText.text = context.getLocalizedString(item.titleId)
        viewHolder.binding.statusText.text = context.getLocalizedString(item.descriptionId)
        viewHolder.binding.upcomingTag.apply {
            // Visibility tests the raw badge text while the shown text is trimmed; a null badge
            // becomes an empty string.
            isVisible = !item.badgeText.isNullOrEmpty()
            text = (item.badgeText ?: "").trim()
        }

        viewHolder.binding.actionButton.isVisible = item.actionText != null
        if (item.actionText != null) {
            viewHolder.binding.actionButton.text = context.getLocalizedString(item.actionText)
        }
        // Set on every bind so a click reaches the item now shown, not one bound earlier to this
        // reused holder.
        viewHolder.binding.actionButton.setOnClickListener { onActionClick(item, it) }

        // A null status hides the delete area, progress bar, content area, unlock button and lock
        // image.
        val albumState = item.status
        viewHolder.binding.loadingLayout.apply {
            isVisible = albumState?.canDelete ?: false
            setOnClickListener { onDeleteClick(item, it) }
        }
        // The progress bar shows only for IdleStatus; every other status hides it.
        viewHolder.binding.progressBar.isVisible =
            albumState?.albumStatus == Album.RemoteAlbum.AlbumStatus.IdleStatus

        // When a status is present, exactly one of contentLayout and unlockButton is visible:
        // content when unlocked, the unlock button when locked.
        viewHolder.binding.contentLayout.apply {
            isVisible = item.status != null && item.locked.not()
            setOnClickListener { onAlbumClick(item, it) }
        }

        viewHolder.binding.unlockButton.apply {
            setOnClickListener { onUnlockClick(item, it) }
            isVisible = item.locked && item.status != null
        }

        // Hidden first so it stays hidden when status is null; the block below shows it again only
        // for locked items.
        viewHolder.binding.imageLock.isGone = true
        if (albumState != null) {
            // First match wins. Example: isEmptyAlbum true, showBadge false and DownloadingStatus
            // give lockEmpty, because emptiness is checked before the status.
            val iconRes = if (albumState.isEmptyAlbum && albumState.showBadge) {
                Drawables.lockEmptyBadge
            } else if (albumState.isEmptyAlbum) {
                Drawables.lockEmpty
            } else if (albumState.albumStatus == Album.RemoteAlbum.AlbumStatus.DownloadingStatus) {
                Drawables.lockDownloading
            } else {
                Drawables.lock
            }
            viewHolder.binding.iconImage.setImageResource(iconRes)
            viewHolder.binding.imageLock.isVisible = item.locked
        }
    }

    /**
     * Picks a bundled placeholder for a mode image URL by substring tests in order, so the first
     * fragment found wins; a URL matching none gets modeDefault.
     */
    fun getModeImageRes(subtitle: String): Int {
        return when {
            subtitle.contains("relax/img_mode_relax.png") -> Drawables.modeRelax
            subtitle.contains("focus/img_mode_focus.png") -> Drawables.modeFocus
            subtitle.contains("sleep/img_mode_sleep.png") -> Drawables.modeSleep
            subtitle.contains("onthego/img_mode_onthego.png") -> Drawables.modeOnthego
            subtitle.contains("plastikman/img_mode_plastikman.png") -> Drawables.modePlastikman
            subtitle.contains("grimes/img_mode_grimes.png") -> Drawables.modeGrimes
            subtitle.contains("alanwatts/img_mode_alanwatts.png") -> Drawables.modeAlanwatts
            subtitle.contains("study/Lumen-Study-Soundscape.png") -> Drawables.modeStudy
            subtitle.contains("recovery/img_mode_recovery.png") -> Drawables.modeRecovery
            subtitle.contains("hibernation/img_mode_hibernation.png") -> Drawables.modeHibernation
            subtitle.contains("miguel/Lumen-ClatiryTrip-Soundscape-TutorialSystem.png") -> Drawables.modeClarityTrip
            subtitle.contains("move/Lumen-Activity+Soundscape-TutorialSystem.png") -> Drawables.modeMove
            subtitle.contains("sleep_water/img_mode_sleep_water.png") -> Drawables.modeSleepWater
            subtitle.contains("jamesblake/catalogue_icon_JamesBlake.png") -> Drawables.modeJamesBlake
            else -> Drawables.modeDefault
        }
    }

    /**
     * Same substring scheme for covers. The first of the two entries sharing a folder has '.png'
     * right after its name, so a URL ending '_2.png' fails it and reaches the second. The rainy
     * fragment has no extension, so any longer file name starting with it matches. Unknown URLs
     * get coverDefault.
     */
    fun getCoverImageRes(coverUrl: String): Int {
        return when {
            coverUrl.contains("relax/img_cover_relax.png") -> Drawables.coverRelax
            coverUrl.contains("focus/img_cover_focus.png") -> Drawables.coverFocus
            coverUrl.contains("sleep/img_cover_sleep.png") -> Drawables.coverSleep
            coverUrl.contains("onthego/img_cover_onthego.png") -> Drawables.coverOnthego
            coverUrl.contains("plastikman/img_cover_plastikman.png") -> Drawables.coverPlastikman
            coverUrl.contains("grimes/img_cover_grimes.png") -> Drawables.coverGrimes
            coverUrl.contains("alanwatts/img_cover_alanwatts.png") -> Drawables.coverAlanwatts
            coverUrl.contains("alanwatts/img_cover_alanwatts_2.png") -> Drawables.coverAlanwatts2
            coverUrl.contains("study/Catalogue-Cover-Study-new.png") -> Drawables.coverStudy
            coverUrl.contains("recovery/img_cover_recovery.png") -> Drawables.coverRecovery
            coverUrl.contains("hibernation/Catalogue-Hibernation-Cover.png") -> Drawables.coverHibernation
            coverUrl.contains("miguel/Catalogue-Cover-ClarityTrip.png") -> Drawables.coverClarityTrip
            coverUrl.contains("move/Catalogue-Cover-Move.png") -> Drawables.coverMove
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-PowerNap.png") -> Drawables.coverPowerNap
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Chores.png") -> Drawables.coverChores
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Yoga.png") -> Drawables.coverYoga
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Selfcare.png") -> Drawables.coverSelfcare
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Relax.png") -> Drawables.coverRelaxScenario
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Meditate.png") -> Drawables.coverMeditate
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Workout.png") -> Drawables.coverWorkout
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Reading.png") -> Drawables.coverReading
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Create.png") -> Drawables.coverCreate
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-Homework.png") -> Drawables.coverHomework
            coverUrl.contains("Catalogue-Scenarios/Catalogue-Cover-DeepWork.png") -> Drawables.coverDeepWork
            coverUrl.contains("sleep_water/rainy_outside_featured") -> Drawables.coverRainy
            coverUrl.contains("jamesblake/catalogue_cover_JamesBlake.png") -> Drawables.coverJamesBlake
            else -> Drawables.coverDefault
        }
    }

    override fun newViewHolder(view: View) = AlbumViewHolder(view)

    class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Releasable {
        // Bound once when the holder is created; bindItem reuses it for every album shown in this
        // row.
        val binding = CircularProgressBinding.bind(itemView)

        // Clears the action button listener, whose lambda captures the bound item, and any
        // animation running on the row root.
        override fun release() {
            binding.actionButton.setOnClickListener(null)
            binding.root.clearAnimation()
        }
    }
    /**
     * Each handler ignores the clicked view and calls the matching lambda on the item.
     */
    private fun onActionClick(item: AlbumItem, view: android.view.View) {
        item.actionClicked.invoke()
    }

    private fun onDeleteClick(item: AlbumItem, view: android.view.View) {
        item.deleteAlbumClicked.invoke()
    }

    private fun onAlbumClick(item: AlbumItem, view: android.view.View) {
        item.albumClicked.invoke()
    }

    private fun onUnlockClick(item: AlbumItem, view: android.view.View) {
        item.unlockClicked.invoke()
    }
}
