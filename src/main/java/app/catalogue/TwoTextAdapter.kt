/*
 * Binds TwoTextItem entries into the two_text layout, writing both of the item's strings into a
 * pair of text views on each bind. Holders keep only the view binding.
 */
package app.catalogue

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseItemConfigurator
import com.midadex.midadex.R
import app.ui.binding.TwoTextBinding

class TwoTextAdapter : BaseItemConfigurator<TwoTextItem, TwoTextAdapter.TwoTextViewHolder>() {

    override val layoutId: Int
        get() = R.layout.two_text

    override fun bindItem(item: TwoTextItem, viewHolder: TwoTextViewHolder, context: Context) {
        // The item's text fills secondText and its value fills firstText.
        viewHolder.binding.secondText.setText(item.text)
        viewHolder.binding.firstText.setText(item.value)
    }

    override fun newViewHolder(view: View): TwoTextViewHolder {
        return TwoTextViewHolder(view)
    }

    class TwoTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = TwoTextBinding.bind(itemView)
    }

}
