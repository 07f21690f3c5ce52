/*
 * Contract for the scenario player screen: the view exposes click, close and duration streams and
 * is told what to display. The default members at the end only forward to members above under
 * other names.
 */
package app.playback3

import app.presenter.BaseView
import com.midadex.midadex.specs.Scenario
import io.reactivex.rxjava3.core.Observable
import sleep.timer.TimeOfDay

/**
 * The scenario player ([ScenarioController]).
 */
interface PlayerView : BaseView {
    fun pauseClicks(): Observable<Unit>
    fun activePlayClicks(): Observable<Unit>
    fun playClicks(): Observable<Unit>
    fun audioSettingsClicks(): Observable<Unit>
    fun closeRequests(): Observable<Unit>
    fun durationChanges(): Observable<TimeOfDay>
    fun setMenuVisible(visible: Boolean)
    fun setPlayState(value: PlaybackState, animation: Boolean)
    fun setAudioSettingsSelected(selected: Boolean)
    fun setPlayEnabled(enabled: Boolean)
    fun bindScenario(entity: Scenario?)
    fun setSubtitle(value: String)
    fun setDuration(duration: Long)
    fun showSetUpLayout()

    /** The names ScenarioPresenter calls: the info button, the menu, the audio settings button. */
    fun startClicks() = pauseClicks()
    /**
     * setBusy sets the menu's visibility, so busy true shows the menu.
     */
    fun setBusy(busy: Boolean) = setMenuVisible(busy)
    fun backClicks() = audioSettingsClicks()
    /**
     * Shows the set-up layout; no dialog is dismissed here.
     */
    fun dismissCancelDialog() = showSetUpLayout()
}
