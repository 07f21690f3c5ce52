/*
 * Carries the live event id into the dependency graph: LiveEventArgs is the module of
 * LiveEventComponent and builds LiveEventPresenter from that id plus the injected navigator and
 * service.
 */
package app.liveevent2

import app.home3.MainNavigator
import app.onboarding.username.LiveEventService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Module
class LiveEventArgs(
    val liveEventId: String
) {
    @Provides
    fun presenter(navigator: MainNavigator, liveEventService: LiveEventService) =
        LiveEventPresenter(navigator, liveEventService, liveEventId)
}

/** The live-event lobby ([LiveEventController]); made by the parent's plus(LiveEventArgs). */
@Subcomponent(modules = [LiveEventArgs::class])
interface LiveEventComponent {
    fun inject(controller: LiveEventController)
}
