/*
 * Supplies a fixed 144 rows, each inflated from SimpleFrameBinding. On bind, each row's pickerLine
 * height is set in dp according to its position.
 */
package app.play.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleFrameBinding
import app.util.dpToPx

class PickerAdapter : RecyclerView.Adapter<PickerViewHolder>() {

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        val ctx = holder.binding.root.context
        val lp = holder.binding.pickerLine.layoutParams

        // The last line and every sixth line are the tallest, every third line is medium height
        lp.height = when {
            (position == itemCount - 1) -> ctx.dpToPx(110f)
            (position % 6 == 0) -> ctx.dpToPx(110f)
            (position % 3 == 0) -> ctx.dpToPx(75f)
            else -> ctx.dpToPx(55f)
        }
        holder.binding.pickerLine.layoutParams = lp
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = SimpleFrameBinding.inflate(inflater, parent, false)

        return PickerViewHolder(binding)
    }

    override fun getItemCount() = 144
}
