/*
 * Backs ScreenInputs with six subjects, each returned as the same instance on every call, so
 * producers and listeners use one channel per signal. The four publish subjects drop any value
 * sent before a listener subscribes.
 */
package app.ui.flow;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * The app's lifecycle signals. start and isReady keep their last value, so a listener that comes
 * later (an activity's services) still sees that the app has started and whether it is ready.
 */
public final class ScreenInputsImpl implements ScreenInputs {
    private final PublishSubject<ScreenResult> steps = PublishSubject.create();
    private final PublishSubject<Unit> finished = PublishSubject.create();
    /**
     * Empty until the first onNext, so a subscriber before then gets nothing; after that, a new
     * subscriber receives the latest readiness at once.
     */
    private final BehaviorSubject<Boolean> ready = BehaviorSubject.create();
    private final PublishSubject<Selection> flow = PublishSubject.create();
    private final PublishSubject<Unit> done = PublishSubject.create();
    /**
     * Carries Unit, so the only thing a listener learns is that start has been emitted at least
     * once.
     */
    private final BehaviorSubject<Unit> start = BehaviorSubject.create();

    @NotNull
    @Override
    public Subject<ScreenResult> getSteps() {
        return steps;
    }

    @NotNull
    @Override
    public Subject<Unit> getFinished() {
        return finished;
    }

    @NotNull
    @Override
    public Subject<Boolean> isReady() {
        return ready;
    }

    @NotNull
    @Override
    public Subject<Selection> getFlow() {
        return flow;
    }

    @NotNull
    @Override
    public Subject<Unit> getDone() {
        return done;
    }

    @NotNull
    @Override
    public Subject<Unit> getStart() {
        return start;
    }
}
