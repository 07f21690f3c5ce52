package app.presenter;

import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler for background work. */
public interface WorkerExecutor {
    Scheduler getScheduler();

    /** The name app/billing3/PurchasesRxKt calls (wave-2 sdk). */
    default Scheduler scheduler() { return getScheduler(); }
}
