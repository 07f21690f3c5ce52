/*
 * Shows a HighlightSummaryItem's text in the textFrame layout that TitleAdapter also uses, but
 * each holder adds 44 dp of padding above and below and a 32 dp line height.
 */
package app.catalogue

import app.recycler.BaseItemConfigurator
import app.resources.Layouts
import app.ui.binding.TextFrameBinding
import app.util.dpToPx
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HighlightSummaryAdapter : BaseItemConfigurator<HighlightSummaryItem, HighlightSummaryAdapter.HighlightSummaryViewHolder>() {

    override val layoutId: Int = Layouts.textFrame

    override fun bindItem(item: HighlightSummaryItem, viewHolder: HighlightSummaryViewHolder, context: Context) {
        viewHolder.binding.text.text = item.text
    }

    override fun newViewHolder(view: View) = HighlightSummaryViewHolder(view)

    class HighlightSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = TextFrameBinding.bind(itemView)

        // Done once per holder rather than per bind, since none of it depends on the item; dpToPx
        // turns the dp values into pixels for this device.
        init {
            val paddingTopBottomPx = itemView.context.dpToPx(44f)
            val lineHeight = itemView.context.dpToPx(32f)
            binding.root.setPadding(0, paddingTopBottomPx, 0, paddingTopBottomPx)
            binding.text.setLineHeight(lineHeight)
        }
    }
}
