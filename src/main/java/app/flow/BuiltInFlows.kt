/*
 * Parses the bundled flows JSON from the application's assets only once, on the first access to
 * instance.
 */
package app.flow

import com.google.gson.Gson
import com.midadex.midadex.application.MidadexApp
import com.midadex.midadex.specs.Flows

/** The flows the app ships (assets/flows.json); FlowPreloader appends them after the remote ones. */
class BuiltInFlows(val flows: Flows) {
    companion object {
        /**
         * lazy is synchronized by default, so concurrent first reads parse the file once; if
         * opening or parsing throws, the next access tries again.
         */
        val instance: BuiltInFlows by lazy {
            BuiltInFlows(MidadexApp.instance.assets.open("flows.json").reader().use { Gson().fromJson(it, Flows::class.java) })
        }
    }
}
