/*
 * Declares what the scheduler screen needs: the view contract the presenter drives, the navigation
 * targets, and the Dagger subcomponent that injects the controller and creates the two picker
 * components. The alias methods in TimerAlarmView and ComponentHost only forward to the primary
 * members, so an implementer writes each behaviour once and both names always agree.
 */
package app.sleeptimer

import app.presenter.BaseView
import dagger.Subcomponent
import io.reactivex.rxjava3.core.Observable

/** A scheduler whose pages build their components from its own (SchedulerController). */
interface TimerAlarmView {
    var component: SchedulerComponent

    /**
     * Both accessors return the same component property, so a page asking for either gets the one
     * SchedulerComponent held by the implementer.
     */
    fun timerComponent() = component
    fun timerAlarmComponent() = component
}

/**
 * The scheduler screen as TimerPresenter drives it (SchedulerController). The second block holds
 * the names the presenter calls, each the controller's member of the same job: a locked mode shows
 * the spanned (locked) button, and the set button is enabled while there is something to set.
 */
interface ComponentHost : BaseView {
    fun selectScheduler(scheduler: Mode, withSpan: Boolean)
    fun schedulerSwitches(): Observable<Mode>
    fun startClicks(): Observable<Unit>
    fun dismissClicks(): Observable<Unit>
    fun setButtonEnabled(enabled: Boolean)

    fun modeClicks() = schedulerSwitches()
    fun closeClicks() = dismissClicks()
    fun actionClicks() = startClicks()
    /**
     * The locked flag is passed through unchanged as withSpan.
     */
    fun setModeActive(mode: Mode, locked: Boolean) = selectScheduler(mode, locked)
    fun setAlarmChecked(checked: Boolean) = setButtonEnabled(checked)
}

/** Where the scheduler goes next (SchedulerController). */
interface Navigator {
    fun startTimer(duration: Long)
    fun openScenario(scenarioId: String)
    fun close()

    fun showAlarmAt(timeMillis: Long)
}

@Subcomponent(modules = [SchedulerRoute::class])
interface SchedulerComponent {
    fun inject(controller: SchedulerController)
    fun plus(module: timepicker.AppCallbacksService): timepicker.TimePickerComponent
    fun durationPickerComponent(module: ui.duration.AppCallbacksService): ui.duration.DurationPickerComponent
}
