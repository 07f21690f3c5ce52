/*
 * Dagger wiring for the pomodoro player: the module builds a PomodoroPresenter from injected
 * services, and the subcomponent injects it into a PlayerController. The module takes no
 * arguments, so presenters differ only in the services injected into them.
 */
package app.player

import analytics.events.EventFlowProvider
import analytics.events.StateSource
import android.content.Context
import app.home3.MainNavigator
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.pomodoro.PomodoroService
import app.prefs.Storage
import app.presenter.StringResolver
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import tutorial.TutorialFeature
import util.TimeFormatter

/** Module of the pomodoro player screen ([PlayerController]). */
@Module
class PlayerModule {
    /**
     * Arguments go to PomodoroPresenter in its constructor order, and both StateSource and
     * EventFlowProvider are passed as separate services.
     */
    @Provides
    fun presenter(
        context: Context,
        stringResolver: StringResolver,
        playbackService: PlaybackViewModel,
        eventService: StateSource,
        storage: Storage,
        tutorialService: TutorialFeature,
        pomodoroService: PomodoroService,
        mainNavigator: MainNavigator,
        timeFormatter: TimeFormatter,
        freemiumService: FreemiumService,
        analyticsEventService: EventFlowProvider
    ) = PomodoroPresenter(context, stringResolver, playbackService, eventService, storage, tutorialService,
        pomodoroService, mainNavigator, timeFormatter, freemiumService, analyticsEventService)
}

/**
 * Only this module is installed, so the eleven services must come from the parent component.
 */
@Subcomponent(modules = [PlayerModule::class])
interface PlayerComponent {
    fun inject(controller: PlayerController)
}
