/*
 * Binds IconTextItem entries into the icon_text layout. On each bind it sets the label text and
 * the icon drawable from the item's resource id. Holders keep only the view binding.
 */
package app.catalogue

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseItemConfigurator
import com.midadex.midadex.R
import app.ui.binding.ImageTextConstraintBinding

class IconTextAdapter : BaseItemConfigurator<IconTextItem, IconTextAdapter.IconTextViewHolder>() {

    override val layoutId: Int
        get() = R.layout.icon_text

    override fun bindItem(item: IconTextItem, viewHolder: IconTextViewHolder, context: Context) {
        viewHolder.binding.text.setText(item.text)
        // iconRes is passed straight through as a drawable resource id, with no check.
        viewHolder.binding.icon.setImageResource(item.iconRes)
    }

    override fun newViewHolder(view: View): IconTextViewHolder {
        return IconTextViewHolder(view)
    }

    class IconTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ImageTextConstraintBinding.bind(itemView)
    }

}
