/*
 * Lays out ButtonItem tags with a Flexbox layout manager and feeds them through an ItemAdapter
 * that maps ButtonItem to ButtonAdapter. The adapter is created once in init and attached to the
 * list there. Each setTags call replaces the adapter's items with the new list.
 */
package com.midadex.midadex.use_cases.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayoutManager
import app.ui.binding.RecyclerScreenBinding2
import app.recycler.ItemAdapter
import app.catalogue.ButtonAdapter
import app.catalogue.ButtonItem

class TagsView(context: Context, attrs: AttributeSet?):
    ConstraintLayout(context, attrs) {

    val binding: RecyclerScreenBinding2 = RecyclerScreenBinding2.inflate(LayoutInflater.from(context), this, true)
    private var adapter: ItemAdapter? = null

    init {
        binding.list.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = 0
            justifyContent = 2
            alignItems = 2
        }
        // Tags need no extra work when bound
        adapter = ItemAdapter(
            context,
            emptyList(),
            mapOf(
                ButtonItem::class.java to ButtonAdapter::class.java
            )
        ) { _, _ -> }.also {
            // Attached inside also, so the list shows the same adapter that setTags later updates.
            binding.list.adapter = it
        }
    }

    fun setTags(value: List<ButtonItem>) {
        adapter?.updateItems(value)
    }
}
