/*
 * Contract for sending analytics. It covers posting a ServerEvent, flushing, logging a named event
 * with a version and string properties, and setting a user property keyed by EventProperty.
 */
package analytics.events;

import io.reactivex.rxjava3.core.Observable;

import app.event.ServerEvent;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsTracker {

    @NotNull
    Observable<Unit> sendRequest(@NotNull ServerEvent appRequest);

    @NotNull
    Observable<Unit> flush();

    @NotNull
    Observable<Unit> logEvent(@NotNull String event,
                             @NotNull String eventVersion,
                             Map<String, String> props);

    void setUserProperty(@NotNull EventProperty key, String value);
}
