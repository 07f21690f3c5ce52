package app.account.text

import com.bluelinelabs.conductor.Router
import dagger.Module
import dagger.Provides
import signin.AuthMode

@Module
class SettingsFlow(val router: Router) {

    /**
     * Marks this injection graph as the settings auth mode.
     */
    @Provides
    fun settingsFeature(): AuthMode = AuthMode.settings

    /**
     * URLs open on the same router this controller runs in.
     */
    @Provides
    fun createUrlNavigator(): UrlNavigatorContract = UrlNavigator(router)
}
