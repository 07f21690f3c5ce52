/*
 * A Dagger module that builds a ScreenPresenter from injected services and passes it the navigator
 * given when the module is created.
 */
package app.screen

import analytics.events.StateSource
import app.content.AbTestService
import app.flow.FlowPreloadContract
import app.prefs.Storage
import dagger.Module
import dagger.Provides

@Module
class FlowRoute(val flowId: String, val navigator: FlowNavigator) {
    @Provides
    fun presenter(flowService: FlowPreloadContract, eventService: StateSource, storage: Storage, abService: AbTestService): ScreenPresenter =
        ScreenPresenter(flowService, navigator, eventService, storage, abService)
}
