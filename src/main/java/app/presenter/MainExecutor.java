package app.presenter;

import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler of the main (UI) thread. */
public interface MainExecutor {
    Scheduler getScheduler();

    /** The name analytics/events/AnalyticsReporter calls (wave-2 sdk). */
    default Scheduler scheduler() { return getScheduler(); }
}
