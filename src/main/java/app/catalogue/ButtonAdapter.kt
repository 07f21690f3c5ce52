/*
 * Binds ButtonItem entries into the button_frame layout through the recycler configurator base.
 * Each bind sets the button label and routes clicks to the item's callback. When the view holder
 * is released, it clears that listener.
 */
package app.catalogue

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseItemConfigurator
import app.recycler.Releasable
import com.midadex.midadex.R
import app.ui.binding.ButtonFrameBinding

class ButtonAdapter : BaseItemConfigurator<ButtonItem, ButtonAdapter.ButtonViewHolder>() {

    override val layoutId: Int
        get() = R.layout.button_frame

    override fun bindItem(item: ButtonItem, viewHolder: ButtonViewHolder, context: Context) {
        viewHolder.binding.button.text = item.text
        viewHolder.binding.button.setOnClickListener { item.pressed.invoke() }
    }

    override fun newViewHolder(view: View): ButtonViewHolder {
        return ButtonViewHolder(view)
    }

    class ButtonViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView), Releasable {

        val binding = ButtonFrameBinding.bind(itemView)

        override fun release() {
            // Dropping the listener stops a recycled view from keeping, and firing, the previous
            // item's callback.
            binding.button.setOnClickListener(null)
        }
    }

}
