package analytics.events;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies ReshuffleEvent values through getStates(), declared not-null.
 */
public interface StateSource {
    @NotNull
    ya.b_2<ReshuffleEvent> getStates();
}
