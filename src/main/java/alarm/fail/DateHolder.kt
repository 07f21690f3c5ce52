/*
 * Dagger module that carries one alarm time into the alarm-fail subcomponent, where it is combined
 * with injected services to build the AlarmFailPresenter. The subcomponent's only job is injecting
 * DatePickerController.
 */
package alarm.fail

import analytics.events.EventFlowProvider
import app.alarm.AlarmService
import app.home3.MainNavigator
import app.notify.NotificationService
import app.playback.PlaybackViewModel
import app.prefs.Storage
import app.sync.PacificService
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import org.joda.time.LocalDateTime

@Module
class DateHolder(val date: LocalDateTime) {
    /**
     * The date is not taken from the graph but from this module instance, so each subcomponent
     * built with a new DateHolder gets a presenter for that exact time.
     */
    @Provides
    fun presenter(
        mainNavigator: MainNavigator,
        storage: Storage,
        alarmService: AlarmService,
        pacificService: PacificService,
        playbackService: PlaybackViewModel,
        notificationService: NotificationService,
        analyticsEventService: EventFlowProvider
    ) = AlarmFailPresenter(date, mainNavigator, storage, alarmService, pacificService, playbackService,
        notificationService, analyticsEventService)
}

/** The alarm screen's component ([DatePickerController]). */
@Subcomponent(modules = [DateHolder::class])
interface AlarmFailComponent {
    fun inject(controller: DatePickerController)
}
