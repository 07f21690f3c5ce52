/*
 * Analytics contract set up with the Application, with sendEvent, setUserFields taking any number
 * of UserField values, and RxJava disposal.
 */
package com.midadex.midadex.common.analytics;

import android.app.Application;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.PublishSubject;

public interface Analytics extends Disposable {
    @Override
    void dispose();

    /**
     * Events are exposed through a PublishSubject, which replays nothing, so subscribers see only
     * events emitted after they subscribe.
     */
    @NotNull
    PublishSubject<Event> getEventOutput();

    @Override
    boolean isDisposed();

    void sendEvent(@NotNull Event event);

    void setUserFields(@NotNull UserField... userFieldArr);

    void setup(@NotNull Application application);
}
