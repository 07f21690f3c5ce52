/*
 * Binds MediaMode items into recycler rows using the two_text layout. layoutId and newViewHolder
 * supply the row layout and its holder, and bindItem fills the row. The holder binds the view
 * once, so bindItem only sets the texts and the icon.
 */
package app.catalogue

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseItemConfigurator
import app.ui.binding.TwoTextBinding
import com.midadex.midadex.R
import media.notification.getModeColor
import media.notification.getModeTitleRes

/**
 * Draws a [MediaMode] chip with the two_text layout: the mode's icon and name and its time; the
 * most used mode shows its selected icon (getModeColor gives the mode's icon drawables).
 */
class MediaModeExtra : BaseItemConfigurator<MediaMode, MediaModeExtra.MediaModeViewHolder>() {

    override val layoutId: Int
        get() = R.layout.two_text

    override fun bindItem(item: MediaMode, viewHolder: MediaModeViewHolder, context: Context) {
        // secondText carries the mode's name and its icon, while firstText carries the listening
        // time.
        viewHolder.binding.secondText.setText(item.mode.getModeTitleRes())
        viewHolder.binding.firstText.text = item.text
        // The icon goes on the left, and the zeros clear any top, right or bottom drawable.
        // getModeColor picks the drawable according to mostUsed.
        viewHolder.binding.secondText.setCompoundDrawablesWithIntrinsicBounds(item.mode.getModeColor(item.mostUsed), 0, 0, 0)
    }

    override fun newViewHolder(view: View): MediaModeViewHolder {
        return MediaModeViewHolder(view)
    }

    class MediaModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = TwoTextBinding.bind(itemView)
    }
}
