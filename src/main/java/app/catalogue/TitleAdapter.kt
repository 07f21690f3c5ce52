/*
 * Puts a TitleItem's text into the textFrame layout, keeping that layout's own padding and line
 * height.
 */
package app.catalogue

import app.recycler.BaseItemConfigurator
import app.resources.Layouts
import app.ui.binding.TextFrameBinding
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TitleAdapter : BaseItemConfigurator<TitleItem, TitleAdapter.TitleViewHolder>() {

    override val layoutId: Int = Layouts.textFrame

    /**
     * Only the text changes per bind; the holder adds no setup of its own.
     */
    override fun bindItem(item: TitleItem, viewHolder: TitleViewHolder, context: Context) {
        viewHolder.binding.text.text = item.text
    }

    override fun newViewHolder(view: View) = TitleViewHolder(view)

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = TextFrameBinding.bind(itemView)
    }
}
