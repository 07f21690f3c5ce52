package analytics.events;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies Navigation values through getStates(), declared not-null.
 */
public interface StateSource {
    @NotNull
    io.reactivex.rxjava3.subjects.PublishSubject<Navigation> getStates();
}
