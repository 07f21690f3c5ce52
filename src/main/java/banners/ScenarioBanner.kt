/*
 * The renamed fields only hold the constructor arguments; ScenarioBannerType looks the title up by
 * bannerKey and shows text beneath it.
 */
package banners

import app.recycler.Item

/**
 * An info banner in the home screen's banner row: its key (the title's string key, also the Item
 * id), a text, an optional icon and what a tap does. home.HomePresenter builds it as
 * (id, title, imageUrl, onClick).
 */
class ScenarioBanner(
    id: String,
    title: String,
    imageUrl: String?,
    val onClick: () -> Unit,
) : Item(id) {
    val bannerKey: String = id
    val text: String = title
    val iconUrl: String? = imageUrl
}
