/*
 * Pairs each emitted state with the asset fixed at construction.
 */
package content.loader

internal class PairWithState(
    val asset: AssetType
) : (Screen2) -> Pair<AssetType, Screen2> {
    override fun invoke(v: Screen2): Pair<AssetType, Screen2> {
        return Pair(asset, v)
    }
}
