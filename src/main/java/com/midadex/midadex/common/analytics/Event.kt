/*
 * Models analytics events as a sealed hierarchy in which each subtype fixes the event name string
 * and exposes its payload as properties. Occurrences with no data are objects, and events with
 * parameters are classes, some embedding ButtonName, MusicMode, ShakeType or the aliased Screen
 * type. Names are not unique across subtypes, so code that turns an Event into a record must
 * branch on the subtype, not only on `name`.
 */
package com.midadex.midadex.common.analytics

import analytics.events.Screen2 as Screen
import analytics.events.ShakeType
import com.midadex.wear_shared.data.MusicMode

sealed class Event(val name: String) {
    object AppFirstStart : Event("app_first_start")
    object AppStart : Event("app_start")
    object AppStop : Event("app_stop")
    object WentForeground: Event("went_foreground")
    object WentBackground: Event("went_background")
    object OnboardingPassed: Event("onboarding_passed")

    object MediaServiceOnCreate : Event("media_service_on_create")
    object MediaServiceOnStart : Event("media_service_on_start")

    class Reshuffle(val modeId: String) : Event("sound_reshuffle")
    object AlarmFinish : Event("alarm_finish")
    class AlarmSnooze(val timeLeft: Int, val snoozeTime: Int) : Event("alarm_snooze")
    class AlarmCancel(val timeLeft: Int) : Event("alarm_cancel")
    object AlarmComplete : Event("alarm_complete")
    class AlbumDeleted(val modeId: String) : Event("album_removed")
    class AlbumDownloaded(val modeId: String) : Event("album_download_finished")
    class AlbumDownloadingCancel(val modeId: String) : Event("album_download_cancel")
    class AlbumDownloadingFailed(val modeId: String) : Event("album_download_failed")

    class PlaybackStart(val mode: MusicMode) : Event("playback_start")
    /**
     * Session length is given in milliseconds here, while the timer events below measure duration
     * in seconds.
     */
    class PlaybackStop(val mode: MusicMode, val sessionTimeMs: Long) : Event("playback_stop")

    class SessionStart(val id: String) : Event("session_start")

    class ButtonClick(val value: ButtonName) : Event("btn_click")
    /**
     * Shares btn_click with ButtonClick but takes free-form key/value pairs instead of a
     * ButtonName, for clicks outside that closed set.
     */
    class CustomBtnClick(val params: Map<String, String>) : Event("btn_click")
    class ScreenClose(val screen: Screen) : Event("screen_close")
    class ScreenOpen(val screen: Screen) : Event("screen_open")
    class Gesture(val classifier: ShakeType, val screenId: String?) : Event("gesture")

    class DynamicLink(val campaignId: String?) : Event("dynamic_link")
    class ApiError(val code: String?) : Event("api_error")
    class TimerSet(val durationInSeconds: Long, val isSoundEnabled: Boolean) : Event("timer_set")
    class TimerCompleted(val durationInSeconds: Long, val isSoundEnabled: Boolean) :
        Event("timer_completed")

    /**
     * Unlike the other two timer events, this one adds timeLeft as an Int beside the Long
     * duration.
     */
    class TimerCancel(val durationInSeconds: Long, val isSoundEnabled: Boolean, val timeLeft: Int) :
        Event("timer_cancel")

    /**
     * Reuses the screen_open name of ScreenOpen but carries an offer id and a list of purchase ids
     * instead of a Screen.
     */
    class OfferOpen(val offerId: String, val purchaseIds: List<String>) : Event("screen_open")

    class LogIn(val authType: String) : Event("log_in")
    class LogOut(val authType: String) : Event("log_out")
    class ActivatePromocode(val id: String) : Event("activate_promo_code")

    class ScenarioStart(val id: String, val duration: Double) : Event("scenario_start")
    object ScenarioPaused : Event("scenario_paused")
    object ScenarioResumed : Event("scenario_resumed")
    class ScenarioCompleted(val id: String, val duration: Double) : Event("scenario_completed")
    /**
     * The Pomodoro subtypes report under focustimer_ names rather than names matching the
     * subtypes.
     */
    object PomodoroStart : Event("focustimer_start")
    object PomodoroFinish : Event("focustimer_finish")
    object PomodoroCancel : Event("focustimer_cancel")
    /** A named event with its numbers (AppEvent.TrackedEvent). */
    class Tracked(name: String, val params: Map<String, Double>) : Event(name)
}
