/*
 * Contract between PomodoroPresenter and the pomodoro player screen, carrying mode lists, clicks
 * and timer readouts. Each default member forwards to exactly one abstract member, so a controller
 * implements the first block and gets the presenter's names for free. The two type aliases let
 * each side use its own name for the same type.
 */
package app.player

import app.album.Album
import app.home2.MainMenuEntry
import app.presenter.BaseView
import io.reactivex.rxjava3.core.Observable

/**
 * The pomodoro player screen (PlayerController). The second block holds the names
 * PomodoroPresenter calls, each the controller's member of the same job.
 */
interface PlayerView : BaseView {
    fun catalogClicks(): Observable<MainMenuEntry>
    fun setModes(modes: List<Album>)
    fun modeChanges(): Observable<Album>
    fun setMode(type: Album)
    fun progressClicks(): Observable<Album>
    fun setStatusText(text: String)
    fun setSubtitle(subtitle: String)
    fun showRounds(rounds: Int, completed: Int)
    fun showMessage(text: String)
    /**
     * Takes milliseconds, because showRemainingTime passes its millis straight through.
     */
    fun setTime(time: Long)
    fun setProgress(progress: Float)
    fun closeClicks(): Observable<Unit>
    fun setPlayingState(playing: Boolean)

    fun showModes(modes: List<Album>) = setModes(modes)
    fun menuClicks() = catalogClicks()
    fun modeClicks() = modeChanges()
    /**
     * A long click reuses the progress-click stream rather than a stream of its own.
     */
    fun modeLongClicks() = progressClicks()
    fun showCurrentMode(album: Album) = setMode(album)
    fun setPlaying(playing: Boolean) = setPlayingState(playing)
    fun showPhaseTitle(title: String) = setStatusText(title)
    fun showNextPhase(text: String) = setSubtitle(text)
    fun showRemainingTime(millis: Long) = setTime(millis)
    /**
     * A phase transition is shown the same way as a plain message.
     */
    fun showPhaseTransition(title: String) = showMessage(title)
}

/** The name PomodoroPresenter gives its view. */
typealias PomodoroView = PlayerView

/** The name PlayerController gives its presenter. */
typealias PlayerPresenter = PomodoroPresenter
