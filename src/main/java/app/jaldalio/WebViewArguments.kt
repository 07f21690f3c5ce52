/*
 * Dagger module that provides its own instance, carrying the page url, for injection.
 */
package app.jaldalio

import dagger.Module
import dagger.Provides

@Module
class WebViewArguments(val url: String) {
    @Provides
    fun arguments() = this
}
