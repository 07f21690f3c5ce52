/*
 * Replaces a WebView's content with a small offline notice when a load fails on host lookup; other
 * error codes and a null error leave the view untouched.
 */
package app.jaldalio

import app.resources.StringKeys
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP

/*
* Draws styled html page dependent on passed errors types
* */
internal fun WebView.loadOfflinePage(e: WebResourceError?) {
    when (e?.errorCode) {
        ERROR_HOST_LOOKUP -> {  //offline
            val data = context.getString(StringKeys.OFFLINE_MESSAGE).let {
                """<!DOCTYPE html>
<html>
<head>
<title>Calmwave</title>
</head>
<body>
<p style='color:white;text-align:center;'>$it</p>
</body>
</html>"""
            }
            loadData(data, "text/html", "utf-8")
        }
    }
}
