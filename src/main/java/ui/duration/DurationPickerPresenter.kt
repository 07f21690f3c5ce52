/*
 * Keeps the chosen time of day in a BehaviorRelay and turns it into a live countdown. onInit seeds
 * the relay, and onAttach pushes that value into the view, writes the picker's changes back into
 * the relay and, every second, works out the period until that time. Each result is shown in the
 * view and published on actions.alarmChanged as AlarmParams with the remaining seconds.
 */
package ui.duration

import app.presenter.BasePresenter
import app.prefs.Storage
import app.sleeptimer.AlarmParams
import app.sleeptimer.TimerAlarmSubjects
import app.util.combineToPair
import sleep.timer.TimeOfDay
import sleep.timer.toTimeOfDay
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.LocalDateTime
import org.joda.time.Period

class DurationPickerPresenter
@Inject constructor(
        private val initialDuration: Long?,
        private val storage : Storage,
        private val actions: TimerAlarmSubjects
) : BasePresenter<DurationPickerView, DurationPickerPresenter.State>(State()) {


    class State {
        val subject: com.jakewharton.rxrelay3.BehaviorRelay<TimeOfDay> = com.jakewharton.rxrelay3.BehaviorRelay.createDefault(TimeOfDay.defaultTime())
    }

    override fun onInit() {
        val subject = state.subject
                // Seed order: time of the alarm already on alarmChanged, then initialDuration,
                // then storage.lastTime(), then the current time.
                val first = actions.alarmChanged.value?.time ?: initialDuration?.let { it.toTimeOfDay() } ?:
                storage.lastTime() ?: LocalDateTime.now().toTimeOfDay()
                subject.accept(first)

    }

    override fun onAttach(view: DurationPickerView): io.reactivex.rxjava3.disposables.Disposable {
        state.subject.value?.let { view.setTime(it) }
        return bind()
                .add(view.timeChanges().subscribe { state.subject.accept(it) })
                .add(Observable.interval(0L, 1L, TimeUnit.SECONDS).combineToPair(state.subject).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map { (_, timeOfDay) -> timeOfDay }.subscribe { timeOfDay ->
                    calcPeriod(timeOfDay)
                            .also { view.showDuration(it) }
                            .also { actions.alarmChanged.onNext(AlarmParams(time = timeOfDay, periodLeftSec = it.toStandardSeconds().seconds)) }
                })
                .build()
    }


    // Example: at 23:30:20 a chosen 23:15 is not after now, so it moves to 23:15:00 next day and
    // the period is 23 hours 44 minutes 40 seconds.
    private fun calcPeriod(timeOfDay: TimeOfDay): Period {
        val now = LocalDateTime.now()
        // The % 24 and % 60 keep hour and minute inside the ranges Joda accepts, and seconds are
        // zeroed so the target is the start of that minute.
        val choosen = now.withHourOfDay(timeOfDay.hours % 24).withMinuteOfHour(timeOfDay.minutes % 60).withSecondOfMinute(0)
        // A time that is not after now refers to the next day
        val fixed = choosen.takeIf { it.isAfter(now) } ?: choosen.plusDays(1)
        return Period(now, fixed)
    }


    private fun LocalDateTime.toTimeOfDay() = TimeOfDay(this.hourOfDay, this.minuteOfHour)
}
