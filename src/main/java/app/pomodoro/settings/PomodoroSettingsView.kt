/*
 * Connects the pomodoro setup screen to its presenter. The get... methods expose button clicks and
 * the three duration pickers as Observable streams, and the set... and show... methods push
 * ranges, durations, rounds, media and button states back. Each member of the second block is a
 * default that only forwards to one first-block member, so an implementer supplies just the first
 * block and needs no overrides.
 */
package app.pomodoro.settings

import app.presenter.BaseView
import com.midadex.wear_shared.specs.MediaSource
import io.reactivex.rxjava3.core.Observable

/**
 * The pomodoro setup screen (PomodoroSettingsController). The second block holds the names
 * PomodoroSettingsPresenter calls, each the controller's member of the same job.
 */
interface PomodoroSettingsView : BaseView {
    fun getDismissEvents(): Observable<Unit>
    fun getSkipClicks(): Observable<Unit>
    fun getInfoClicks(): Observable<Unit>
    fun getProductiveDurationChanges(): Observable<Int>
    fun getShortBreakDurationChanges(): Observable<Int>
    fun getLongBreakDurationChanges(): Observable<Int>
    fun getNextClicks(): Observable<Unit>
    fun getResetClicks(): Observable<Unit>
    fun openTimer()
    /**
     * Both bounds are nullable, so a range may arrive with either end missing.
     */
    fun setProductiveRange(min: Int?, max: Int?)
    fun setProductiveDuration(duration: Int)
    fun setShortBreakRange(min: Int?, max: Int?)
    fun setShortBreakDuration(duration: Int)
    fun setLongBreakDuration(duration: Int)
    fun setLongBreakRange(min: Int?, max: Int?)
    fun showRounds(currentRound: Int, isLongBreak: Boolean)
    fun showAnimation(source: MediaSource)
    fun setInfoVisible(isVisible: Boolean)
    fun setLongBreakVisible(isVisible: Boolean)
    fun setSkipEnabled(enabled: Boolean)
    fun setNextEnabled(enabled: Boolean)

    fun closeClicks() = getDismissEvents()
    fun infoClicks() = getInfoClicks()
    /**
     * The forwarding does not follow the names one to one: startClicks() is the reset stream,
     * plusRoundClicks() the next stream and minusRoundClicks() the skip stream.
     */
    fun startClicks() = getResetClicks()
    fun plusRoundClicks() = getNextClicks()
    fun minusRoundClicks() = getSkipClicks()
    fun productiveDurationChanges() = getProductiveDurationChanges()
    fun shortBreakDurationChanges() = getShortBreakDurationChanges()
    fun longBreakDurationChanges() = getLongBreakDurationChanges()
    fun startPomodoro() = openTimer()
    fun setBackgroundMedia(source: MediaSource) = showAnimation(source)
    fun setProductiveDurationRange(min: Int?, max: Int?) = setProductiveRange(min, max)
    fun setShortBreakDurationRange(min: Int?, max: Int?) = setShortBreakRange(min, max)
    fun setLongBreakDurationRange(min: Int?, max: Int?) = setLongBreakRange(min, max)
    fun setInfoButtonVisible(isVisible: Boolean) = setInfoVisible(isVisible)
    fun setRounds(rounds: Int, isLongBreak: Boolean) = showRounds(rounds, isLongBreak)
    /**
     * setLongBreakEnabled changes visibility through setLongBreakVisible rather than an enabled
     * state; setPlusRoundEnabled drives the next control and setMinusRoundEnabled the skip
     * control.
     */
    fun setLongBreakEnabled(enabled: Boolean) = setLongBreakVisible(enabled)
    fun setPlusRoundEnabled(enabled: Boolean) = setNextEnabled(enabled)
    fun setMinusRoundEnabled(enabled: Boolean) = setSkipEnabled(enabled)
}
