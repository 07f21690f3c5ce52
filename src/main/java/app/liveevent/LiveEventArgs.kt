/*
 * Hands the live event to dependency injection. This Dagger module holds one LiveEvent and builds
 * the LiveEventPresenter from injected collaborators plus that event. The subcomponent built from
 * this module then injects a LiveEventController.
 */
package app.liveevent

import android.content.Context
import app.deeplink.LinkService
import app.home3.MainNavigator
import app.onboarding.username.LiveEventService
import app.playback.PlaybackViewModel
import com.midadex.midadex.specs.LiveEvent
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Module
class LiveEventArgs(val liveEvent: LiveEvent) {
    /**
     * Each call builds a new presenter, bound to the event this module instance was created with.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        liveEventService: LiveEventService,
        playbackService: PlaybackViewModel,
        context: Context,
        linkService: LinkService
    ) = LiveEventPresenter(mainNavigator, liveEventService, playbackService, liveEvent, context, linkService)
}

/** The live-event page ([LiveEventController]); made by the parent's plus(LiveEventArgs). */
@Subcomponent(modules = [LiveEventArgs::class])
interface LiveEventComponent {
    fun inject(controller: LiveEventController)
}
