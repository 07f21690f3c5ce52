/*
 * Returns one shared PublishSubject, so callers can emit cloud events into it, and subscribers
 * receive only items emitted after they subscribe.
 */
package analytics.events

import com.midadex.core.PacificCloudEvent
import io.reactivex.rxjava3.subjects.PublishSubject

class CloudEventSubject : CloudEventSource {
    private val cloudEvents: PublishSubject<PacificCloudEvent> = PublishSubject.create()
    override fun getCloudEvents() = cloudEvents
}
