/*
 * Declares a disposable source of analytics profile items, exposed as a BehaviorSubject that hands
 * each new subscriber its latest value.
 */
package app.analytics;

import io.reactivex.rxjava3.disposables.Disposable;

import com.midadex.midadex.specs.AnalyticsProfileItems;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public interface AnalyticsProfileSource extends Disposable {
    @NotNull
    BehaviorSubject<AnalyticsProfileItems> getProfileItems();
}
