/*
 * The auto-mode screen's contract: the presenter pushes status, countdown, timer text and toggle
 * states into it, and subscribes to action, duration-choice and back-press streams, where a
 * duration choice pairs a music mode with an Int.
 */
package app.home

import app.presenter.BaseView
import app.state.ModeStateSource
import com.midadex.wear_shared.data.MusicMode
import io.reactivex.rxjava3.core.Observable

/**
 * The auto-mode screen: forced mode for a while, timer, reframe and sound settings.
 */
interface HomeView2 : BaseView {
    val actionEvents: Observable<HomeAction>
    val durationSelectionEvents: Observable<Pair<MusicMode, Int>>
    val backPressEvents: Observable<Unit>
    fun showStatusMessage(status: ModeStateSource.Texts?)
    fun showChangeOrResetButton(showReset: Boolean)
    fun showForceModeCountdown(text: String?)
    fun showTimerDescription(description: String?)
    fun setAutoModeState(enabled: Boolean)
    fun setSelectedState(selected: Boolean)
}
