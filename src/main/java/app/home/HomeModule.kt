/*
 * Builds the auto-mode HomePresenter from injected services; AutoModeComponent then uses it to
 * inject AutoModeController.
 */
package app.home

import analytics.events.StateSource
import android.content.Context
import app.activity.MotionDataHolder
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.model.FreemiumService
import app.playback.PlaybackViewModel
import app.presenter.StringResolver
import app.prefs.Storage
import app.state.ModeStateSource
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import sleep.timer.TimerService
import util.TimeFormatter

/**
 * Module of [AutoModeController]; the parent component adds it with plus().
 */
@Module
class HomeModule {
    /**
     * navigator and timeFormatter are each passed twice, so the presenter's two parameters at each
     * of those positions receive the same instance. The provider is unscoped, so every injection
     * builds a new presenter.
     */
    @Provides
    fun presenter(
        context: Context,
        navigator: MainNavigator,
        stringResolver: StringResolver,
        playbackService: PlaybackViewModel,
        eventService: StateSource,
        storage: Storage,
        timeFormatter: TimeFormatter,
        freemiumService: FreemiumService,
        timerService: TimerService,
        autoplayService: ModeStateSource,
        linkService: LinkService,
        motionDataHolder: MotionDataHolder
    ) = HomePresenter(context, navigator, stringResolver, playbackService, eventService, storage, navigator,
        timeFormatter, freemiumService, timerService, autoplayService, timeFormatter, linkService, motionDataHolder)
}

@Subcomponent(modules = [HomeModule::class])
interface AutoModeComponent {
    fun inject(controller: AutoModeController)
}
