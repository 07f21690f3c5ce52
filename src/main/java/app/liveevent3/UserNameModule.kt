/*
 * Dagger wiring for the user-name screen: the module builds UserNamePresenter from the main
 * navigator and the live-event service, and the subcomponent injects the controller.
 */
package app.liveevent3

import app.home3.MainNavigator
import app.onboarding.username.LiveEventService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

@Module
class UserNameModule {
    @Provides
    fun presenter(mainNavigator: MainNavigator, liveEventService: LiveEventService) =
        UserNamePresenter(mainNavigator, liveEventService)
}

/** The user-name screen ([UserNameController]); made by the parent's plus(UserNameModule). */
@Subcomponent(modules = [UserNameModule::class])
interface UserNameComponent {
    fun inject(controller: UserNameController)
}
