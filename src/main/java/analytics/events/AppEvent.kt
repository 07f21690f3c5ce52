package analytics.events

import com.midadex.midadex.specs.Scenario

/**
 * Payload events are data classes, so equal fields compare equal. Payload-free events are objects,
 * each a single shared instance.
 */
sealed class AppEvent {
    data class TimerSet(val duration: Long, val isSoundEnabled: Boolean):AppEvent()
    data class TimerCompleted(val duration: Long, val isSoundEnabled: Boolean):AppEvent()
    /**
     * duration is a Long but timeLeft is an Int, so widen timeLeft before comparing the two.
     */
    data class TimerCancel(val duration: Long, val isSoundEnabled: Boolean, val timeLeft: Int):AppEvent()
    data class AlarmSnooze(val timeLeft: Int, val snoozeTime: Int): AppEvent()
    data class AlarmCancel(val timeLeft: Int): AppEvent()
    object AlarmDismissEvent: AppEvent()
    object AlarmStartEvent: AppEvent()
    data class ActivatePromocode(val id: String): AppEvent()
    data class ScenarioCompleted(val scenario: Scenario, val duration: Long): AppEvent()
    data class AlbumDownloaded(val modeId: String): AppEvent()
    data class AlbumDownloadingCancel(val modeId: String): AppEvent()
    data class AlbumDownloadingFailed(val modeId: String): AppEvent()
    data class AlbumDeleted(val modeId: String): AppEvent()
    object AlbumDownloadingRetryEvent: AppEvent()
    /**
     * params may be empty.
     */
    data class CustomBtnClick(val params: Map<String, String>): AppEvent()
    object OfferClosedEvent: AppEvent()
    object PaywallShownEvent: AppEvent()
    data class OfferOpen(val offerId: String, val purchaseIds: List<String>): AppEvent()
    object OfferDismissEvent: AppEvent()
    /**
     * campaignId may be null when a link has no campaign.
     */
    data class OpenLink(val url: String, val campaignId: String?): AppEvent()
}
