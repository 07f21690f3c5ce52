/*
 * Gives the scheduler for background work; the default scheduler() only returns getScheduler(), so
 * implementations supply just that one.
 */
package app.presenter;

import io.reactivex.rxjava3.core.Scheduler;

/** The scheduler for background work. */
public interface WorkerExecutor {
    Scheduler getScheduler();

    /** The call form RemoteStringsManager and billing3's PurchasesRxKt use. */
    default Scheduler scheduler() {
        return getScheduler();
    }
}
