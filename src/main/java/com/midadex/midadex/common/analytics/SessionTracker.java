/*
 * Exposes session identifiers as RxJava Observables: an app session UUID, an old session id typed
 * Long, and a playback session UUID wrapped in Optional so it can be absent.
 */
package com.midadex.midadex.common.analytics;

import util.Optional;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public interface SessionTracker extends Disposable {
    @Override
    void dispose();

    @NotNull
    Observable<UUID> getAppSessionId();

    @NotNull
    Observable<Long> getOldSessionId();

    @NotNull
    Observable<Optional<UUID>> getPlaybackSessionId();

    @Override
    boolean isDisposed();
}
