/*
 * Binds IconItem rows to an image-and-text layout: the text goes to the text view, and iconRes is
 * set as a drawable resource on the icon.
 */
package app.catalogue

import app.recycler.BaseItemConfigurator
import app.resources.Layouts
import app.ui.binding.ImageTextLinearBinding
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IconAdapter : BaseItemConfigurator<IconItem, IconAdapter.IconViewHolder>() {

    override val layoutId: Int = Layouts.imageTextLinear

    /**
     * Both views are set on every bind, so a reused holder shows nothing from its previous item.
     */
    override fun bindItem(item: IconItem, viewHolder: IconViewHolder, context: Context) {
        viewHolder.binding.text.text = item.text
        viewHolder.binding.icon.setImageResource(item.iconRes)
    }

    override fun newViewHolder(view: View) = IconViewHolder(view)

    class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ImageTextLinearBinding.bind(itemView)
    }
}
