/*
 * Passes only pairs whose state is UnknownState, the ones that get a download request.
 */
package content.loader

internal object IdleStateFilter : (Pair<AssetType, Screen2>) -> Boolean {
    override fun invoke(item: Pair<AssetType, Screen2>): Boolean {
        return item.second == Screen2.UnknownState
    }
}
