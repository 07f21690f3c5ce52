package app.presenter;

import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler of the main (UI) thread. */
public interface MainExecutor {
    Scheduler getScheduler();
}
