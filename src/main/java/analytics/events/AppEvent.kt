/*
 * Defines the closed set of app events as a sealed hierarchy, so a `when` over AppEvent can be
 * exhaustive without an else branch. Events that carry values are data classes, compared by their
 * fields, and events without values are singleton objects.
 */
package analytics.events

import com.midadex.midadex.specs.Scenario

sealed class AppEvent {
    data class TimerSetEvent(val duration: Long, val isSoundEnabled: Boolean):AppEvent()
    data class TimerCompletedEvent(val duration: Long, val isSoundEnabled: Boolean):AppEvent()
    data class TimerCancelEvent(val duration: Long, val isSoundEnabled: Boolean, val timeLeft: Int):AppEvent()
    data class AlarmSnoozeEvent(val timeLeft: Int, val snoozeTime: Int): AppEvent()
    data class AlarmCancelEvent(val timeLeft: Int): AppEvent()
    object AlarmDismissEvent: AppEvent()
    object AlarmStartEvent: AppEvent()
    data class ActivatePromocodeEvent(val id: String): AppEvent()
    /**
     * Holds the whole Scenario rather than an id, so equality of this event depends on Scenario's
     * own equals.
     */
    data class ScenarioCompletedEvent(val scenario: Scenario, val duration: Long): AppEvent()
    data class AlbumDownloadedEvent(val modeId: String): AppEvent()
    data class AlbumDownloadingCancelEvent(val modeId: String): AppEvent()
    data class AlbumDownloadingFailedEvent(val modeId: String): AppEvent()
    data class AlbumDeletedEvent(val modeId: String): AppEvent()
    object AlbumDownloadingRetryEvent: AppEvent()
    /**
     * Equality compares the map's entries, not the map instance.
     */
    data class CustomBtnClickEvent(val params: Map<String, String>): AppEvent()
    object OfferClosedEvent: AppEvent()
    object PaywallShownEvent: AppEvent()
    data class OfferOpenEvent(val offerId: String, val purchaseIds: List<String>): AppEvent()
    object OfferDismissEvent: AppEvent()
    /**
     * campaignId may be null when there is no campaign.
     */
    data class OpenLinkEvent(val url: String, val campaignId: String?): AppEvent()
    /** A named event with its numbers (MainNavigator.trackEvent). */
    data class TrackedEvent(val name: String, val params: Map<String, Double>): AppEvent()
}
