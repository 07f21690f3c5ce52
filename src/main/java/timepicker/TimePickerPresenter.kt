/*
 * Holds the picked TimerParams in a BehaviorRelay inside State and mirrors it into the shared
 * timerChanged subject. onInit must run before attach to seed the relay; onAttach then shows that
 * value, folds the view's time and toggle changes into copies of it, and forwards each value to
 * timerChanged.
 */
package timepicker

import app.prefs.Storage
import app.presenter.BasePresenter
import app.sleeptimer.TimerAlarmSubjects
import app.sleeptimer.TimerParams
import javax.inject.Inject
import sleep.timer.TimeOfDay
import sleep.timer.toTimeOfDay

class TimePickerPresenter @Inject constructor(
    private val duration: Long?,
    private val storage: Storage,
    private val actions: TimerAlarmSubjects
) : BasePresenter<DurationPickerView, TimePickerPresenter.State>(TimePickerPresenter.State()) {

    /**
     * Precedence example: with no timerChanged value and a null duration, the saved time is used,
     * or the default time if none is saved; playSound always comes from storage here.
     */
    override fun onInit() {
        state.subject.accept(
            actions.timerChanged.value
                ?: TimerParams(
                    duration?.toTimeOfDay()
                        ?: storage.savedTime()
                        ?: TimeOfDay.defaultTime(),
                    storage.playSound()
                )
        )
    }

    override fun onAttach(view: DurationPickerView): io.reactivex.rxjava3.disposables.Disposable {
        state.subject.value?.let { view.showTime(it.value, it.playSound) }

        // requireNotNull cannot fail because the relay is created with a default value.
        return bind()
            .add(view.timeChanges()
                .subscribe { time ->
                    state.subject.accept(
                        requireNotNull(state.subject.value).copy(
                            value = time
                        )
                    )
                })

            .add(view.checkedChanges2()
                .subscribe { checked ->
                    state.subject.accept(
                        requireNotNull(state.subject.value).copy(
                            playSound = checked
                        )
                    )
                })

            .add(state.subject
                .subscribe(actions.timerChanged::onNext))

            .build()
    }

    class State {
        val subject: com.jakewharton.rxrelay3.BehaviorRelay<TimerParams> =
            com.jakewharton.rxrelay3.BehaviorRelay.createDefault(TimerParams(TimeOfDay.defaultTime(), false))
    }
}
