/*
 * Exposes a PublishSubject of PacificCloudEvent, which holders can both subscribe to and push
 * events into.
 */
package analytics.events;

import com.midadex.core.PacificCloudEvent;

import org.jetbrains.annotations.NotNull;

public interface CloudEventSource {
    @NotNull
    io.reactivex.rxjava3.subjects.PublishSubject<PacificCloudEvent> getCloudEvents();
}
