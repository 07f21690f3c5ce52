/*
 * Contract the settings screen uses to open a URL and to close itself.
 */
package app.account.text

/** Where the settings screen sends its links, and how it closes (UrlNavigator). */
interface UrlNavigatorContract {
    fun openUrl(url: String)
    fun close()
}
