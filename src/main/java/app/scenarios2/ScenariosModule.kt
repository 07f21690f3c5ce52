/*
 * Wires the scenario list screen: the module builds its presenter from five services, and
 * ScenariosComponent injects it into a ScenariosController.
 */
package app.scenarios2

import analytics.events.EventFlowProvider
import app.alarm.AlarmService
import app.home3.MainNavigator
import app.playback.PlaybackViewModel
import app.scenarios.ScenarioViewModel
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/** Module of the after-alarm scenario list ([ScenariosController]). */
@Module
class ScenariosModule {
    /**
     * Unscoped, so Dagger makes a new ScenariosPresenter for each injection.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        alarmService: AlarmService,
        playbackService: PlaybackViewModel,
        analyticsEventService: EventFlowProvider,
        scenariosService: ScenarioViewModel
    ) = ScenariosPresenter(mainNavigator, alarmService, playbackService, analyticsEventService, scenariosService)
}

@Subcomponent(modules = [ScenariosModule::class])
interface ScenariosComponent {
    fun inject(controller: ScenariosController)
}
