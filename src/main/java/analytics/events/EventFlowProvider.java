/*
 * Exposes a PublishSubject of AppEvent that callers can subscribe to or emit into.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public interface EventFlowProvider {
    @NotNull
    io.reactivex.rxjava3.subjects.PublishSubject<AppEvent> getFlow();
}
