/*
 * Dagger wiring for the scenario player: the module carries a scenario id and an optional duration
 * into the ScenarioPresenter it builds, and the subcomponent injects that presenter into a
 * ScenarioController.
 */
package app.playback3

import analytics.events.StateSource
import android.content.Context
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.presenter.StringResolver
import app.scenarios.ScenarioViewModel
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import media.notification.BackgroundModeService
import tutorial.TutorialFeature

/**
 * Module of the scenario player: the scenario to show and an optional duration in seconds.
 */
@Module
class ScenarioComponentArgs(private val scenarioId: String, private val duration: Long?) {
    /**
     * This provider has no scope, so each request builds a new presenter for the same scenario id
     * and duration; a null duration is passed on as it is.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        scenariosService: ScenarioViewModel,
        playbackService: PlaybackViewModel,
        eventService: StateSource,
        stringResolver: StringResolver,
        freemiumService: FreemiumService,
        linkService: LinkService,
        tutorialService: TutorialFeature,
        context: Context,
        backgroundModeService: BackgroundModeService
    ) = ScenarioPresenter(scenarioId, duration, mainNavigator, scenariosService, playbackService, eventService,
        stringResolver, freemiumService, linkService, tutorialService, context, backgroundModeService)
}

/**
 * Only ScenarioComponentArgs is installed, so every other dependency must come from the parent
 * component.
 */
@Subcomponent(modules = [ScenarioComponentArgs::class])
interface ScenarioComponent {
    fun inject(controller: ScenarioController)
}
