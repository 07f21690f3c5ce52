/*
 * Dagger wiring for the bed-time screen. The module builds the presenter from the navigator and
 * the two health objects, and the subcomponent injects the controller.
 */
package app.bedtime

import app.activity.HealthDataHolder
import app.activity.HealthDataProcessor
import app.home3.MainNavigator
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/**
 * Module of the bed-time screen; the parent component adds it with `+` (plus) and gets a
 * [BedTimeComponent].
 */
@Module
class BedTimeComponentBuilder {
    /**
     * This provider is unscoped, so each injection gets a new BedTimePresenter.
     */
    @Provides
    fun presenter(mainNavigator: MainNavigator, healthData: HealthDataHolder, healthDataProcessor: HealthDataProcessor) =
            BedTimePresenter(mainNavigator, healthData, healthDataProcessor)
}

@Subcomponent(modules = [BedTimeComponentBuilder::class])
interface BedTimeComponent {
    fun inject(controller: BedTimeController)
}
