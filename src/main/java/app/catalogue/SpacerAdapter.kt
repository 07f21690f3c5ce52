/*
 * Renders SpacerItem rows as blank views whose height is set per item at bind time. The item's dp
 * height is converted to pixels through dpToPx.
 */
package app.catalogue

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseItemConfigurator
import com.midadex.midadex.R
import app.ui.binding.LayoutBinding
import app.util.dpToPx

class SpacerAdapter : BaseItemConfigurator<SpacerItem, SpacerAdapter.SpacerViewHolder>() {

    override val layoutId: Int
        get() = R.layout.spacer

    override fun bindItem(item: SpacerItem, viewHolder: SpacerViewHolder, context: Context) {
        // The cast holds only while the spacer root is a direct RecyclerView child; any other
        // params type throws ClassCastException.
        val layoutParams = viewHolder.binding.contentRoot.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = context.dpToPx(item.height)
        // Assigning the params back makes the view re-layout, so the new height takes effect.
        viewHolder.binding.contentRoot.layoutParams = layoutParams
    }

    override fun newViewHolder(view: View): SpacerViewHolder {
        return SpacerViewHolder(view)
    }

    class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = LayoutBinding.bind(itemView)


    }

}
