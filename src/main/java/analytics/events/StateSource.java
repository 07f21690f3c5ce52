package analytics.events;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies ReshuffleEvent values through getStates(), declared not-null.
 */
public interface StateSource {
    @NotNull
    io.reactivex.rxjava3.subjects.PublishSubject<ReshuffleEvent> getStates();
}
