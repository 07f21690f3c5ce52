/*
 * Dagger wiring for the pomodoro setup screen: the module builds a PomodoroSettingsPresenter from
 * six injected services, and the subcomponent injects it into a PomodoroSettingsController.
 */
package app.pomodoro.settings

import analytics.events.EventFlowProvider
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.model.FreemiumService
import app.pomodoro.PomodoroService
import app.prefs.Storage
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/** Module of the pomodoro setup screen ([PomodoroSettingsController]), under the name it uses. */
@Module
class FitSensorStreams {
    /**
     * This provider has no scope, so each injection builds a new presenter, while PomodoroService
     * and the other services come from the parent component.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        analyticsEventService: EventFlowProvider,
        pomodoroService: PomodoroService,
        linkService: LinkService,
        storage: Storage,
        freemiumService: FreemiumService
    ) = PomodoroSettingsPresenter(mainNavigator, analyticsEventService, pomodoroService, linkService, storage, freemiumService)
}

@Subcomponent(modules = [FitSensorStreams::class])
interface PomodoroSettingsComponent {
    fun inject(controller: PomodoroSettingsController)
}
