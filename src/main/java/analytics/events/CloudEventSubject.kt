package analytics.events

import com.midadex.core.PacificCloudEvent
import ya.b_2

/**
 * cloudEvents is a val, fixed for the life of this source.
 */
class CloudEventSubject : CloudEventSource {
    override val cloudEvents: b_2<PacificCloudEvent> = b_2.m1()
}
