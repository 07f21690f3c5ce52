/*
 * Shows scenario banners in a horizontal RecyclerView whose adapter maps each ScenarioBanner to
 * the ScenarioBannerType item class. Callers push the whole list through setItems or setBanners.
 * That call hides the widget when the list is empty and hands the list to the adapter. It then
 * compares banner keys with the previous list to decide whether to scroll back to the start.
 */
package com.midadex.midadex.use_cases.info_system.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banners.ScenarioBanner
import banners.ScenarioBannerType
import app.ui.binding.RecyclerScreenBinding
import app.recycler.ItemAdapter

class InfoSystemBannersWidget(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    val binding: RecyclerScreenBinding = RecyclerScreenBinding.inflate(LayoutInflater.from(context), this, true)
    private var items: List<ScenarioBanner> = emptyList()
    private var adapter: ItemAdapter? = null

    init {
        // The list runs horizontally and is not reversed, so position 0 is the leftmost banner.
        this.binding.recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))

        // Banners need no extra work when bound
        this.adapter = ItemAdapter(context, emptyList(), mapOf(
            ScenarioBanner::class.java to ScenarioBannerType::class.java
        )) { _, _ -> }
        this.binding.run {
            recyclerView.adapter = adapter
            // With no item animator, list updates replace rows without change animations.
            recyclerView.itemAnimator = null
        }
    }

    fun setItems(value: List<ScenarioBanner>) {
        visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        adapter?.updateItems(value)
        // Keys compare in order, so [a,b] becoming [b,a] still scrolls back to the start.
        val oldKeys = items.map { it.bannerKey }
        val newKeys = value.map { it.bannerKey }
        // Return to the first banner when the set of banners changes
        if (oldKeys != newKeys) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
        items = value
    }

    /** [setItems] under the name the main menu (ScenariosController) calls. */
    fun setBanners(value: List<ScenarioBanner>) = setItems(value)
}
