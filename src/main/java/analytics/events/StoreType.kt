/*
 * Maps each store to its string id, and current is always GooglePlay.
 */
package analytics.events

enum class StoreType(val id: String) {
    GooglePlay("google_play_store"),
    Galaxy("galaxy_store");

    companion object {
        val current: StoreType = StoreType.GooglePlay
    }
}
