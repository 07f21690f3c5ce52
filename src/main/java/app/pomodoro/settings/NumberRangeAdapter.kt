/*
 * Supplies one item for each whole number in an inclusive range, 5 to 120 by default, each shown
 * as an overlay view whose opacity marks every fifth position. The range changes only through
 * setRange, which rebinds the whole list.
 */
package app.pomodoro.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OverlayBinding

class NumberRangeAdapter : RecyclerView.Adapter<NumberViewHolder>() {

    private var minValue = 5
    private var maxValue = 120

    fun setRange(min: Int?, max: Int?) {
        if (min != null) {
            minValue = min
        }
        if (max != null) {
            maxValue = max
        }
        // A rebind happens only if at least one bound was given, so two nulls leave the list
        // untouched.
        if (min != null || max != null) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        return NumberViewHolder(OverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        // Positions 0, 5, 10 and so on are fully opaque, and the rest are half transparent.
        holder.binding.overlayView.alpha = if (position % 5 == 0 ) 1.0f else 0.5f
    }

    override fun getItemCount(): Int {
        // The range is inclusive, so the defaults give 1 + 120 - 5 = 116 items.
        return 1 + maxValue - minValue
    }

    /** The bounds as PomodoroDurationPickerView reads them. */
    fun getMinValue(): Int = minValue

    fun getMaxValue(): Int = maxValue
}
