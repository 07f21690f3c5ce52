/*
 * Dagger module that receives the navigator when it is constructed. It provides that navigator as
 * MainNavigator and builds HomePresenter from the graph's services together with it, so the
 * presenter's navigation calls reach the controller that created the module.
 */
package app.home3

import analytics.events.StateSource
import app.content.AbTestService
import app.playback.PlaybackViewModel
import app.playback2.MotionCounterSource
import app.state.ModeStateSource
import app.sync.PacificService
import com.midadex.midadex.bl.weather.WeatherService
import dagger.Module
import dagger.Provides
import tutorial.TutorialFeature

@Module
class NavigatorHolder(val navigator: MainNavigator) {
    @Provides
    fun mainNavigator(): MainNavigator = navigator

    /**
     * The mainNavigator argument is satisfied by the provider above, and the other arguments come
     * from the graph.
     */
    @Provides
    fun presenter(
        playbackService: PlaybackViewModel,
        pacificService: PacificService,
        weatherService: WeatherService,
        eventService: StateSource,
        sessionStepsService: MotionCounterSource,
        tutorialService: TutorialFeature,
        abService: AbTestService,
        mainNavigator: MainNavigator,
        autoplayService: ModeStateSource
    ) = HomePresenter(playbackService, pacificService, weatherService, eventService, sessionStepsService, tutorialService,
        abService, mainNavigator, autoplayService)
}
