package app.recycler

import androidx.recyclerview.widget.DiffUtil

/**
 * Default diff callback for use by ItemAdapter
 *
 * @param newItems entire new items list
 * @param oldItems current old item list
 */
class ItemDiffCallback(
        var newItems: List<Item>,
        var oldItems: List<Item>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows match by id alone, so a kept id means the same row.
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses equals; a plain Item compares by reference, so any new instance counts as changed.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // Returns no payload, so changed rows get a full rebind.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
