package analytics.events;

import Y9.k_2;

import analytics.api.AppRequest;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsTracker {

    @NotNull
    k_2<Unit> sendRequest(@NotNull AppRequest appRequest);

    @NotNull
    k_2<Unit> flush();

    /**
     * props and the setUserProperty value have no not-null annotation, unlike the other
     * parameters.
     */
    @NotNull
    k_2<Unit> logEvent(@NotNull String event,
                             @NotNull String eventVersion,
                             Map<String, String> props);

    void setUserProperty(@NotNull EventProperty key, String value);
}
