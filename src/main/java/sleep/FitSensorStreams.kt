/*
 * Dagger gets SleepTimePresenter from this module, built from the navigator and the two
 * health-data objects. HelpComponent uses the module to inject HelpController, and being unscoped
 * it builds a new presenter per request.
 */
package sleep

import app.activity.HealthDataHolder
import app.activity.HealthDataProcessor
import app.home3.MainNavigator
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/** Module of the sleep-time picker ([HelpController]), under the name it uses. */
@Module
class FitSensorStreams {
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        healthData: HealthDataHolder,
        healthDataProcessor: HealthDataProcessor
    ) = SleepTimePresenter(mainNavigator, healthData, healthDataProcessor)
}

@Subcomponent(modules = [FitSensorStreams::class])
interface HelpComponent {
    fun inject(controller: HelpController)
}
