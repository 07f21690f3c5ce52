/*
 * Takes the asset id out of a pair for the fetch request.
 */
package content.loader

internal object PairToAssetId : (Pair<AssetType, Screen2>) -> String {
    override fun invoke(item: Pair<AssetType, Screen2>): String {
        return item.first.id
    }
}
