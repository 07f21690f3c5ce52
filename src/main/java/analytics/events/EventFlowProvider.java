package analytics.events;

import org.jetbrains.annotations.NotNull;

/**
 * Single source of AppEvent values through getFlow(), declared not-null.
 */
public interface EventFlowProvider {
    @NotNull
    ya.b_2<AppEvent> getFlow();
}
