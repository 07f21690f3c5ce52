package app.play.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleFrameBinding

/** A [RecyclerView.ViewHolder] for a picker. */
class PickerViewHolder (val binding: SimpleFrameBinding) : RecyclerView.ViewHolder(binding.root)
