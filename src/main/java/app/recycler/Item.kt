package app.recycler

/**
 * Model basic class for use for all items in ItemAdapter
 *
 * @param id id of item
 */
open class Item(
        open val id: String
)
