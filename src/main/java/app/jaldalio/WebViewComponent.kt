/*
 * Dagger wiring for the in-app page: the module builds WebViewPresenter from the profile service,
 * the blocker and the URL in the WebViewArguments module, and the subcomponent injects the
 * fragment.
 */
package app.jaldalio

import app.blocking.Blocker
import app.profile.UserProfileService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Module
class WebViewModule {
    @Provides
    fun presenter(userProfileService: UserProfileService, blocker: Blocker, arguments: WebViewArguments) =
            WebViewPresenter(userProfileService, blocker, arguments.url)
}

/**
 * The in-app web page ([WebViewFragment]); the parent makes it with the page's [WebViewArguments].
 */
@Subcomponent(modules = [WebViewArguments::class, WebViewModule::class])
interface WebViewComponent {
    fun inject(controller: WebViewFragment)
}
