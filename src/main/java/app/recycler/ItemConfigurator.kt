/*
 * Pairs one item kind with its layout: createViewHolder creates a holder for the parent, and
 * bindViewHolder fills a holder from an Item, using a Context for resources.
 */
package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes and binds the view holders of one item class; its layout id is also the view type.
 */
interface ItemConfigurator {
    val layoutId: Int

    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    fun bindViewHolder(item: Item, viewHolder: RecyclerView.ViewHolder, context: Context)
}
