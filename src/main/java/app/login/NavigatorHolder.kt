/*
 * Dagger module that holds a FreemiumService passed in at construction and uses it to build
 * LoginPresenter together with the injected dependencies.
 */
package app.login

import analytics.events.EventFlowProvider
import app.alerts.AlertManager
import app.auth.AuthService
import app.blocking.Blocker
import app.presenter.StringResolver
import dagger.Module
import dagger.Provides

@Module
class NavigatorHolder(val navigator: FreemiumService) {
    /**
     * With no scope annotation, each injection gets a new presenter.
     */
    @Provides
    fun presenter(
        blocker: Blocker,
        authService: AuthService,
        alertManager: AlertManager,
        stringResolver: StringResolver,
        analyticsEventService: EventFlowProvider
    ) = LoginPresenter(blocker, authService, navigator, alertManager, stringResolver, analyticsEventService)
}
