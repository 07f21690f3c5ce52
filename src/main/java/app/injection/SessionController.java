package app.injection;

import app.presenter.BaseView;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * The session id and the play, stop and pause calls come back as k_2; setMuted and close return
 * void.
 */
public interface SessionController extends BaseView {
    @NotNull
    Y9.k_2<String> getSessionId();

    void setMuted(boolean value);

    @NotNull
    Y9.k_2<Unit> play();

    void close();

    @NotNull
    Y9.k_2<Unit> stop();

    @NotNull
    Y9.k_2<Unit> pause();
}
