/*
 * The module keeps the preset duration, which may be null, and passes it with storage and actions
 * into DurationPickerPresenter. DurationPickerComponent uses the module to inject the controller.
 */
package ui.duration

import app.prefs.Storage
import app.sleeptimer.TimerAlarmSubjects
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

/** Module of the alarm page ([DurationPickerController]), under the name it uses: its preset duration. */
@Module
class AppCallbacksService(private val duration: Long?) {
    @Provides
    fun presenter(storage: Storage, actions: TimerAlarmSubjects) = DurationPickerPresenter(duration, storage, actions)
}

@Subcomponent(modules = [AppCallbacksService::class])
interface DurationPickerComponent {
    fun inject(controller: DurationPickerController)
}
