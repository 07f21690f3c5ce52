package app.presenter;

import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler for background work. */
public interface WorkerExecutor {
    Scheduler getScheduler();
}
