/*
 * Displays a list of Items, using one configurator per item class to create and bind the view
 * holders. Configurators are built lazily by reflection from the itemConfigurators map and then
 * cached. For each view type, getItemViewType must run before onCreateViewHolder, because it
 * records the layoutId-to-configurator mapping that onCreateViewHolder reads. The list is replaced
 * either wholesale through setItems or with DiffUtil through updateItems.
 */
package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for items inside configs
 *
 * @param items list of items
 * @param itemConfigurators all possible item configurators
 * @param stableIds should adapter use stable ids , default `true`
 * @param onItemClick item click callback
 */
class ItemAdapter(
        private val context: Context,
        items: List<Item>,
        private val itemConfigurators: Map<Class<out Item>, Class<out BaseItemConfigurator<out Item, out RecyclerView.ViewHolder>>>,
        private val stableIds: Boolean = true,
        private val onItemClick: ((item: Item, viewHolder: RecyclerView.ViewHolder) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one configurator instance per concrete item class, filled by getConfigurator.
     */
    private val configurators: MutableMap<Class<Item>, ItemConfigurator> = linkedMapOf()
    private var viewTypeConfigurators: MutableMap<Int, ItemConfigurator> = linkedMapOf()
    private var itemList: ArrayList<Item> = ArrayList(items)

    /**
     * The lookup uses the item's exact runtime class, so a subclass of a registered class is not
     * matched; newInstance needs an accessible no-argument constructor.
     */
    fun getConfigurator(clazz: Class<Item>): ItemConfigurator {
        return configurators[clazz] ?:
                (itemConfigurators[clazz] ?:
                        throw java.lang.IllegalArgumentException("Not found item class: $clazz in itemConfigurators property"))
                        .newInstance()
                        .also { configurators[clazz] = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun getConfiguratorFor(item: Item): ItemConfigurator {
        val clazz : Class<Item> = item.javaClass as Class<Item>
        return getConfigurator(clazz)
    }

    fun getConfiguratorAt(position: Int): ItemConfigurator {
        return getConfiguratorFor(getItem(position))
    }

    fun getItem(position: Int): Item {
        return itemList[position]
    }

    /**
     * The current itemList serves as the old list; the callback matches items by id and compares
     * their contents with equals.
     */
    fun calculateDiff2(newItems: List<Item>) : DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(ItemDiffCallback(newItems, itemList))
    }

    /**
     * The list is swapped before dispatching so that the notify calls see the new count and
     * positions.
     */
    fun applyDiff(newItems: List<Item>, result: DiffUtil.DiffResult) {
        itemList = ArrayList(newItems)
        result.dispatchUpdatesTo(this)
    }

    fun setItems(newItems: List<Item>) {
        itemList = ArrayList(newItems)
        notifyDataSetChanged()
    }

    fun updateItems(newItems: List<Item>) {
        applyDiff(newItems, calculateDiff2(newItems))
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The String id's hash is widened to Long, so distinct ids with equal hashes share a stable
     * id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val configurator = getConfiguratorAt(position)
        // ugly hack ; need to collect viewType => item configurator mapping
        viewTypeConfigurators[configurator.layoutId] = configurator
        return configurator.layoutId
    }

    init {
        setHasStableIds(stableIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Throws if getItemViewType has not yet recorded this viewType.
        val configurator : ItemConfigurator = viewTypeConfigurators[viewType]!!
        return configurator.createViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        getConfiguratorFor(item).bindViewHolder(item, viewHolder, context)

        // Each bind replaces the listener, so a click reports the item last bound to this holder.
        if(onItemClick != null) {
            viewHolder.itemView.setOnClickListener {
                onItemClick.invoke(item, viewHolder)
            }
        }
    }

    /**
     * Holders that implement Releasable are told to release when RecyclerView recycles them.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is Releasable) {
            holder.release()
        }
    }
}
