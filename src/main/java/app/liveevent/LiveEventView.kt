/*
 * Describes the live-event page to its presenter. The abstract members are what the controller
 * implements, and the defaults below map the presenter's names onto them one for one, with no
 * logic of their own.
 */
package app.liveevent

import app.presenter.BaseView
import app.recycler.Item
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import io.reactivex.rxjava3.core.Observable

/**
 * The live-event page as its LiveEventPresenter sees it. The controller offers its views under its
 * own names; the presenter's names below lead to them.
 */
interface LiveEventView : BaseView {
    val messageSubmits: Observable<String>
    val closeClicks: Observable<Unit>
    val inviteClicks: Observable<Unit>
    fun setItems(items: List<Item>)
    fun setTitle(titleId: String)
    fun setUsersCount(count: Int)
    fun setConnected(connected: Boolean)
    fun updateTimer(seconds: Long)
    fun showPlaybackTime(seconds: Long)
    fun showPlayer(player: Player)
    fun hidePlayer()

    /**
     * If a controller overrides one of these defaults, it is cut from its abstract partner, and
     * the two names no longer act alike.
     */
    val onSendMessage: Observable<String> get() = messageSubmits
    val onBackPressed: Observable<Unit> get() = closeClicks
    val onJoinClick: Observable<Unit> get() = inviteClicks
    fun setMessages(items: List<Item>) = setItems(items)
    fun changeTitle(titleId: String) = setTitle(titleId)
    /** The number of people watching. */
    fun hideSystemUI(count: Int) = setUsersCount(count)
    fun toggleLiveState(connected: Boolean) = setConnected(connected)
    /** Seconds until the start (the countdown). */
    fun setRemaining(seconds: Long) = updateTimer(seconds)
    /** Seconds since the start. */
    fun setElapsed(seconds: Long) = showPlaybackTime(seconds)
    /**
     * Takes an ExoPlayer but passes it on as a plain Player.
     */
    fun attachPlayer(player: ExoPlayer) = showPlayer(player)
    fun detachPlayer() = hidePlayer()
}
