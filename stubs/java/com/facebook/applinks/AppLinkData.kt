// Stand-in for the Facebook SDK's AppLinkData (com.facebook.android:facebook-applinks): only the
// members the app calls. A deferred app link is looked up on Facebook's servers, which are not
// reachable here, so the lookup finds none and answers null, as the SDK does for an install
// that came from no link.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData(val targetUri: Uri?) {
    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        /**
         * Calls back at once on this thread; the SDK calls back from its executor.
         */
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) =
            completionHandler.onDeferredAppLinkDataFetched(null)
    }
}
