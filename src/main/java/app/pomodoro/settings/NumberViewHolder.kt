/*
 * Holds the overlay binding that NumberRangeAdapter styles for each position.
 */
package app.pomodoro.settings

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OverlayBinding

class NumberViewHolder(val binding: OverlayBinding) : RecyclerView.ViewHolder(binding.root)
