/*
 * Declares nothing of its own beyond RxJava's Disposable, so a tracker component is anything that
 * can be disposed.
 */
package analytics.events;

public interface TrackerComponent extends io.reactivex.rxjava3.disposables.Disposable {
}
