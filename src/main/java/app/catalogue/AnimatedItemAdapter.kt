/*
 * Binds AnimatedItem rows to a Lottie view. Each bind cancels what the reused view was running,
 * loads the item's animation, then either plays it from the start or parks it on the last frame,
 * and finally sets the view's height from the item's dp size.
 */
package app.catalogue

import app.recycler.BaseItemConfigurator
import app.recycler.Releasable
import app.resources.Layouts
import app.ui.binding.LottieFrameBinding
import app.util.dpToPx
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable

class AnimatedItemAdapter : BaseItemConfigurator<AnimatedItem, AnimatedItemAdapter.AnimatedViewHolder>() {

    override val layoutId: Int = Layouts.lottieFrame

    override fun bindItem(item: AnimatedItem, viewHolder: AnimatedViewHolder, context: Context) {
        viewHolder.binding.animation.apply {
            // Stops the previous item's animation before the new one replaces it.
            cancelAnimation()
            setAnimation(item.id2)
            if (item.playing) {
                progress = 0f
                playAnimation()
            } else {
                // A non-playing item shows its final frame, still.
                progress = 1f
            }
        }

        // size is in dp, so we need to convert it to px
        viewHolder.binding.animation.layoutParams = (viewHolder.binding.animation.layoutParams as FrameLayout.LayoutParams).apply {
            // The cast requires the animation view to sit in a FrameLayout; reassigning
            // layoutParams makes the new height take effect.
            val heightPx = context.dpToPx(item.size)
            height = heightPx
        }
    }

    override fun newViewHolder(view: View) = AnimatedViewHolder(view)

    class AnimatedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Releasable {
        val binding = LottieFrameBinding.bind(itemView)

        // Stops playback and drops the loaded composition, so a released holder keeps no
        // animation.
        override fun release() {
            binding.animation.cancelAnimation()
            (binding.animation.drawable as? LottieDrawable)?.clearComposition()
        }
    }
}
