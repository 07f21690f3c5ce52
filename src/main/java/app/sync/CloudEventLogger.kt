/*
 * Forwards each cloud event to the subject taken from the event source, so subscribers of that
 * stream receive it.
 */
package app.sync

import com.midadex.core.CloudApi
import com.midadex.core.PacificCloudEvent
import analytics.events.CloudEventSource

class CloudEventLogger(
    private val pacificEventService: CloudEventSource
) : CloudApi {
    override fun logEvent(eventToLog: PacificCloudEvent) {
        val value = eventToLog
        val subject = pacificEventService.getCloudEvents()
        subject.onNext(value)
    }
}
