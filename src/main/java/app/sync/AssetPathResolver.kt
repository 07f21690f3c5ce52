package app.sync

import android.content.Context
import com.midadex.core.PathResolver
import content.loader.ContentLoader2
import Hc.a_2

class AssetPathResolver(
    private val contentLoader: ContentLoader2,
    private val context: Context
) : PathResolver {
    override fun resolvePath(path: String): String {
        a_2.e("Load asset: resolve: $path")
        // Resolution is the identity, so the logged path is returned unchanged.
        return path
    }
}
