/*
 * Dagger module that carries the router and auth mode for an Apple sign-in component and builds
 * its presenter from injected auth, blocking, alert and string services.
 */
package app.appleauth

import app.alerts.AlertManager
import app.auth.AuthService
import app.blocking.Blocker
import app.presenter.StringResolver
import com.bluelinelabs.conductor.Router
import dagger.Module
import dagger.Provides
import signin.AuthMode

@Module
class AppleSignInArgs(val router: Router, val mode: AuthMode) {
    @Provides
    fun presenter(authService: AuthService, blocker: Blocker, alertManager: AlertManager, stringResolver: StringResolver) =
        AppleSignInPresenter(authService, blocker, alertManager, stringResolver)
}
