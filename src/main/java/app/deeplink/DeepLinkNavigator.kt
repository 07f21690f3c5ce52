/*
 * A disposable opener for a deep link's target.
 */
package app.deeplink

import io.reactivex.rxjava3.disposables.Disposable

/** Opens what a deep link points at. */
interface DeepLinkNavigator : Disposable {
    fun handleDeepLink(link: DeepLink)
}
