/*
 * Logs each requested asset path at error level through Timber and returns the same path unchanged
 * as its resolution.
 */
package app.sync

import android.content.Context
import com.midadex.core.PathResolver
import content.loader.ContentLoader2
import timber.log.Timber

class AssetPathResolver(
    private val contentLoader: ContentLoader2,
    private val context: Context
) : PathResolver {
    override fun resolvePath(path: String): String {
        Timber.e("Load asset: resolve: $path")
        return path
    }
}
