/*
 * Backs ScreenEvents with five publish subjects that any side can push into and observe. Because
 * they are PublishSubjects, a subscriber gets only values emitted after it subscribes and nothing
 * is replayed. Each getter returns the same subject on every call, so producers and listeners
 * share one channel per signal.
 */
package app.ui.flow;

import android.content.Intent;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/** The activity's lifecycle signals, each passed on to whoever listens at the time. */
public final class ScreenEventsImpl implements ScreenEvents {
    /**
     * Created once per instance; the getters expose these as Subject, so callers may call onNext
     * on them as well as subscribe.
     */
    private final PublishSubject<ScreenResult> results = PublishSubject.create();
    private final PublishSubject<Intent> intents = PublishSubject.create();
    private final PublishSubject<Unit> backClicks = PublishSubject.create();
    private final PublishSubject<Unit> retries = PublishSubject.create();
    private final PublishSubject<Unit> dismisses = PublishSubject.create();

    @NotNull
    @Override
    public Subject<ScreenResult> getResults() {
        return results;
    }

    @NotNull
    @Override
    public Subject<Intent> getIntents() {
        return intents;
    }

    @NotNull
    @Override
    public Subject<Unit> getBackClicks() {
        return backClicks;
    }

    @NotNull
    @Override
    public Subject<Unit> getRetries() {
        return retries;
    }

    @NotNull
    @Override
    public Subject<Unit> getDismisses() {
        return dismisses;
    }
}
