package banners

import app.recycler.Item

/**
 * An info banner in the home screen's banner row: its key (the title's string key, also the Item
 * id), a text, an optional icon and what a tap does.
 */
class ScenarioBanner(
    val bannerKey: String,
    val text: String,
    val iconUrl: String?,
    val onClick: () -> Unit,
) : Item(bannerKey)
