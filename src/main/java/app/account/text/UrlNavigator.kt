/*
 * Opens web pages on, and pops controllers from, one router; openUrl does nothing while the router
 * has no activity.
 */
package app.account.text

import app.util.pushWebPage
import com.bluelinelabs.conductor.Router

class UrlNavigator(val router: Router) : UrlNavigatorContract {

    override fun openUrl(url: String) {
        if (router.activity != null) {
            router.pushWebPage(url)
        }
    }

    override fun close() {
        router.popCurrentController()
    }
}
