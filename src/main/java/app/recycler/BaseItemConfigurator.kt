/*
 * Turns the untyped ItemConfigurator calls into typed hooks: createViewHolder inflates the layout
 * named by layoutId and hands the view to newViewHolder, while bindViewHolder casts the item and
 * holder to T and TV before calling bindItem.
 */
package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class BaseItemConfigurator<T : Item, TV : RecyclerView.ViewHolder> : ItemConfigurator {

    open fun newViewHolder(itemView: View): TV = throw NotImplementedError("getViewHolder needs override in subclass")

    open fun bindItem(item: T, viewHolder: TV, context: Context) {}

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflateItemView(inflater, parent)
        return newViewHolder(itemView)
    }

    override fun bindViewHolder(item: Item, viewHolder: RecyclerView.ViewHolder, context: Context) {
        bindItem(item as T, viewHolder as TV, context)
    }

    fun inflateItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        // Passing false leaves attaching the view to RecyclerView; parent only supplies the layout
        // params.
        return inflater.inflate(layoutId, parent, false)
    }
}
