/*
 * Renders a HighlightsTopItem as a nested list of MediaMode chips arranged by Flexbox. Each view
 * holder builds its own inner ItemAdapter once, in init, passing a map from MediaMode to
 * MediaModeExtra and a click handler that ignores events. Binding then only swaps the chip list,
 * so rows never rebuild their inner adapter or layout manager.
 */
package app.catalogue

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseItemConfigurator
import app.recycler.ItemAdapter
import com.midadex.midadex.R
import app.ui.binding.RecyclerListBinding
import com.google.android.flexbox.FlexboxLayoutManager

class HighlightsTopAdapter : BaseItemConfigurator<HighlightsTopItem, HighlightsTopAdapter.HighlightsTopViewHolder>() {

    override val layoutId: Int
        get() = R.layout.highlights_top

    override fun bindItem(item: HighlightsTopItem, viewHolder: HighlightsTopViewHolder, context: Context) {
        // Reuses the holder's inner adapter, so rebinding a recycled row replaces its chips
        // instead of stacking new ones.
        viewHolder.chipAdapter.updateItems(item.modes)
    }

    override fun newViewHolder(view: View): HighlightsTopViewHolder {
        return HighlightsTopViewHolder(view)
    }

    class HighlightsTopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = RecyclerListBinding.bind(itemView)
        val chipAdapter: ItemAdapter

        init {
            val context = itemView.context
            // chips do not react to clicks
            chipAdapter = ItemAdapter(
                    context,
                    emptyList(),
                    mapOf(MediaMode::class.java to MediaModeExtra::class.java)
            ) { _, _ -> }
            binding.list.adapter = chipAdapter
            binding.list.layoutManager = FlexboxLayoutManager(itemView.context).apply {
                // Raw Flexbox constants: a row direction, with chips centred along the line and
                // across it.
                flexDirection = 0
                justifyContent = 2
                alignItems = 2
            }
        }

    }

}
